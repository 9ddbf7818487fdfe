package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal class ShowWeekendDescription {
    @Composable
    operator fun invoke() {
        // The muted colour and 11 sp match the other muted-label
        // lambdas, so these labels render alike.
        Text("开启展示7天，关闭展示周一至周五", color = anthropicMuted, fontSize = 11.sp)
    }

    companion object {
        @JvmField
        val INSTANCE = ShowWeekendDescription()
    }
}
