/*
 * Renders a muted caption saying cards show the teacher's name.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal class ShowTeacherDescription {
    @Composable
    operator fun invoke() {
        Text("在卡片上显示授课教师姓名", color = anthropicMuted, fontSize = 11.sp)
    }

    companion object {
        @JvmField
        val INSTANCE = ShowTeacherDescription()
    }
}
