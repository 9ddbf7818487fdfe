/*
 * Charcoal title at 13 sp for showing the classroom location, 0.5 sp smaller than
 * CheckUpdateTitle's 13.5 sp.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal val ShowRoomTitle: @Composable () -> Unit = {
    Text(
        text = "显示教室地点",
        color = anthropicCharcoal,
        fontSize = 13.sp,
    )
}
