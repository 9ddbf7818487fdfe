/*
 * Label text for the semester-name field in the settings sheet.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val `SettingsSheetSemesterNameLabel`: @Composable () -> Unit = {
    Text(
        text = "学期名称"
    )
}
