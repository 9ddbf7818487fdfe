/*
 * Draws one weekday name centered in a box with 8dp vertical padding, taking the name from the
 * caller's array by day number; for example, day 3 shows weekdayNames[2]. The caller decides what
 * to draw behind the label, and this class only sets the text style.
 */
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
 * weekdayNames needs at least day entries because day - 1 indexes it; a day of 0 throws.
 */
internal class WeekdayLabel(private val weekdayNames: Array<String>, private val day: Int, private val isSelected: Boolean) {
    @Composable
    operator fun invoke() {
        Box(Modifier.padding(vertical = 8.dp), contentAlignment = Alignment.Center) {
            // day is 1-based (weekday number)
            val dayName = weekdayNames[day - 1]
            // isSelected changes both the color and the weight: a selected label is white and
            // medium weight, an unselected one is charcoal and normal weight, and both stay at
            // 11sp.
            Text(dayName, color = if (isSelected) Color.White else AnthropicCharcoal, fontSize = 11.sp, fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal)
        }
    }
}
