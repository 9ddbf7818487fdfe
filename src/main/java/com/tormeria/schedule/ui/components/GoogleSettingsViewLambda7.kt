package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class StartDateLabel {
    @Composable
    operator fun invoke() {
        // Only the label text differs from SemesterNameLabel and TotalWeeksLabel, so a styling
        // change must be repeated in each.
        Text("开学日期 (第一周周一)")
    }

    companion object {
        @JvmField
        val INSTANCE = StartDateLabel()
    }
}
