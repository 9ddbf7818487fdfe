/*
 * Stored composable lambda that renders the Chinese label "check for a new app version" in
 * charcoal at 13.5 sp and medium weight, for use as a title slot.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal val CheckUpdateTitle: @Composable () -> Unit = {
    Text(
        text = "检查应用新版本",
        color = anthropicCharcoal,
        fontSize = 13.5.sp,
        fontWeight = FontWeight.Medium,
    )
}
