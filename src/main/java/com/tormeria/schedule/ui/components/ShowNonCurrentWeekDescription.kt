/*
 * Muted 11 sp description saying that courses from other weeks are drawn in light,
 * semi-transparent gray.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal val ShowNonCurrentWeekDescription: @Composable () -> Unit = {
    Text(
        text = "以浅灰色半透明显示其他周次的课程",
        color = anthropicMuted,
        fontSize = 11.sp,
    )
}
