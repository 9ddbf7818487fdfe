/*
 * Draws one accent option as a small square filled with the accent's primary color next to the
 * accent's name. Whether the accent is selected changes only the label, not the square.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.AnthropicCharcoal
import com.tormeria.schedule.ui.theme.ThemeAccent

@Composable
internal fun AccentSwatch(
    accent: ThemeAccent,
    isSelected: Boolean,
) {
    // The 6dp horizontal and 8dp vertical padding sit around both children, and the square and
    // label are 6dp apart.
    Row(
        modifier =
            Modifier
                .padding(
                    horizontal = 6.dp,
                    vertical = 8.dp,
                ),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The empty content lambda means the Surface only paints its shape. The Int argument to
        // RoundedCornerShape is a percentage, so corners are 4% of 16dp, about 0.64dp.
        Surface(
            modifier =
                Modifier.size(16.dp),
            shape = RoundedCornerShape(4),
            color = accent.primary,
        ) {}
        // A selected accent's label uses the accent's dark color and bold weight. Otherwise it
        // uses the fixed theme text color and medium weight. maxLines keeps long names on one
        // line.
        Text(
            text = accent.name,
            color =
                if (isSelected) {
                    accent.dark
                } else {
                    AnthropicCharcoal
                },
            fontSize = 11.sp,
            fontWeight =
                if (isSelected) {
                    FontWeight.Bold
                } else {
                    FontWeight.Medium
                },
            maxLines = 1,
        )
    }
}
