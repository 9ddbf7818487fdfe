/*
 * Renders the charcoal title for showing exact start and end times in the left column.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class ShowSectionTimesTitle {
    @Composable
    operator fun invoke() {
        Text("左侧栏显示具体起止时间", color = anthropicCharcoal, fontSize = 13.sp)
    }

    companion object {
        /**
         * The class holds no fields, so this one shared instance serves every call.
         */
        @JvmField
        val INSTANCE = ShowSectionTimesTitle()
    }
}
