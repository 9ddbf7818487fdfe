/*
 * Supplies the muted one-line description for the clear-timetable entry as a ready-made composable
 * value.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicMuted

internal val ClearCoursesDescription: @Composable () -> Unit = {
    // This is the muted description under the clear-timetable label from ClearCoursesTitle. It uses the
    // same color as ExportIcsDescription.
    Text("删除当前激活课表存档中的所有排课数据", color = anthropicMuted)
}
