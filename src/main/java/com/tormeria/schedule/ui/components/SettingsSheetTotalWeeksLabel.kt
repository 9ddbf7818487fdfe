/*
 * Label for the total-weeks field, showing its allowed range of 1 to 30.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `SettingsSheetTotalWeeksLabel`: @Composable () -> Unit = {
    Text(
        text = "总周数 (1-30)"
    )
}
