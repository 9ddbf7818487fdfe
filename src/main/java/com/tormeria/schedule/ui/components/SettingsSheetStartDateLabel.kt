/*
 * Label text for the first-week Monday date field in the settings sheet.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `SettingsSheetStartDateLabel`: @Composable () -> Unit = {
    Text(
        text = "开学第一周周一"
    )
}
