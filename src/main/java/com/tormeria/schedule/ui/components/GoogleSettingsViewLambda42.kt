/*
 * Renders a muted caption saying times such as 08:00 appear under each section number, where 08:00
 * is fixed sample text.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal class ShowSectionTimesDescription {
    @Composable
    operator fun invoke() {
        Text("在每节序号下方显示 08:00 等具体时间", color = anthropicMuted, fontSize = 11.sp)
    }

    companion object {
        @JvmField
        val INSTANCE = ShowSectionTimesDescription()
    }
}
