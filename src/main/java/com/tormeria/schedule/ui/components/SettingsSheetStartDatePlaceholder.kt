/*
 * Placeholder that shows the expected YYYY-MM-DD format for the start date.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `SettingsSheetStartDatePlaceholder`: @Composable () -> Unit = {
    Text(
        text = "YYYY-MM-DD"
    )
}
