package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class ExportIcsTitle {
    @Composable
    operator fun invoke() {
        // Only the colour is set here; the size stays the default.
        Text("导出当前课表到系统日历 (.ics)", color = anthropicCharcoal)
    }

    companion object {
        @JvmField
        val INSTANCE = ExportIcsTitle()
    }
}
