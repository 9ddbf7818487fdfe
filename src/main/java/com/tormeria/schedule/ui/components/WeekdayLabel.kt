package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.AnthropicCharcoal
import androidx.compose.ui.Alignment as b_2
import androidx.compose.ui.graphics.Color as q_2
import androidx.compose.ui.text.font.FontWeight as k_2
import androidx.compose.ui.unit.TextUnit as a_2

/**
 * weekdayNames needs at least d entries because d - 1 indexes it; a d of 0 throws.
 */
internal class WeekdayLabel(private val weekdayNames: Array<String>, private val d: Int, private val isSel: Boolean) {
    @Composable
    operator fun invoke() {
        Box(Modifier.padding(vertical = 8.dp), contentAlignment = b_2.l) {
            // d is 1-based (weekday number)
            val s = weekdayNames[d - 1]
            // Selection switches colour and weight together.
            Text(s, color = if (isSel) q_2.c else AnthropicCharcoal, fontSize = a_2.t(11), fontWeight = if (isSel) k_2.n else k_2.k)
        }
    }
}

// Names from the shipped build: centred, white, 11.sp, and the selected and plain weights.
private val b_2.Companion.l: b_2 get() = Center
private val q_2.Companion.c: q_2 get() = White
private fun a_2.Companion.t(size: Int) = size.sp
private val k_2.Companion.n: k_2 get() = Medium
private val k_2.Companion.k: k_2 get() = Normal
