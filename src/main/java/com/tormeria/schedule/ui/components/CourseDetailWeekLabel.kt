/*
 * Shows one week number centered in a padded box. isChecked switches the text between white at
 * medium weight and a theme color at normal weight. This composable draws no background of its
 * own.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicCharcoal
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
internal fun CourseDetailWeekLabel(week: Int, isChecked: Boolean) {
    Box(modifier = Modifier.padding(vertical = 6.dp), contentAlignment = Alignment.Center) {
        Text(
            text = week.toString(),
            color = if (isChecked) Color.White else anthropicCharcoal,
            fontSize = 11.sp,
            fontWeight = if (isChecked) FontWeight.Medium else FontWeight.Normal
        )
    }
}
