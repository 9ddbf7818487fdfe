/*
 * Renders the semester-name label with no colour or size given, so the ambient text style decides
 * both.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class SemesterNameLabel {
    @Composable
    operator fun invoke() {
        Text("学期名称")
    }

    companion object {
        @JvmField
        val INSTANCE = SemesterNameLabel()
    }
}
