package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.AnthropicCharcoal
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * weekdayNames needs at least d entries because d - 1 indexes it; a d of 0 throws.
 */
internal class WeekdayLabel(private val weekdayNames: Array<String>, private val d: Int, private val isSel: Boolean) {
    @Composable
    operator fun invoke() {
        Box(Modifier.padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            // d is 1-based (weekday number)
            val s = weekdayNames[d - 1]
            // Selection switches colour and weight together.
            Text(s, color = if (isSel) Color.White else AnthropicCharcoal, fontSize = 11.sp, fontWeight = if (isSel) FontWeight.Medium else FontWeight.Normal)
        }
    }
}
