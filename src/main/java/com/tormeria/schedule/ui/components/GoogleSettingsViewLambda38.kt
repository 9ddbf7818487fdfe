/*
 * Renders a muted caption saying cards show the class location and room number.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal class ShowRoomDescription {
    @Composable
    operator fun invoke() {
        Text("在卡片上显示上课地点与教室号", color = anthropicMuted, fontSize = 11.sp)
    }

    companion object {
        @JvmField
        val INSTANCE = ShowRoomDescription()
    }
}
