/*
 * Title text for the setting that decides whether courses from weeks other than the current one
 * are shown.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal val ShowNonCurrentWeekTitle: @Composable () -> Unit = {
    // The charcoal color and 13 sp size are both given, as colour and size are in SchoolAndAiDescription.
    Text("显示非本周课程", color = anthropicCharcoal, fontSize = 13.sp)
}
