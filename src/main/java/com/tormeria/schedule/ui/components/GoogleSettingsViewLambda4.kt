/*
 * Renders the charcoal title for the setting that adds Saturday and Sunday.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class ShowWeekendTitle {
    @Composable
    operator fun invoke() {
        Text("显示周末 (周六与周日)", color = anthropicCharcoal, fontSize = 13.sp)
    }

    companion object {
        @JvmField
        val INSTANCE = ShowWeekendTitle()
    }
}
