package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class ShowTeacherTitle {
    @Composable
    operator fun invoke() {
        // Charcoal at 13 sp here, versus muted at 11 sp in the description lambdas.
        Text("显示任课教师", color = anthropicCharcoal, fontSize = 13.sp)
    }

    companion object {
        @JvmField
        val INSTANCE = ShowTeacherTitle()
    }
}
