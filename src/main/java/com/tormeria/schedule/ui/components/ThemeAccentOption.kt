/*
 * Composable label for one accent choice, showing a title over a smaller muted subtitle, padded
 * 12dp horizontally and 10dp vertically. Only isSelected changes the look: it switches the title
 * to medium weight in the accent's dark color, and when unselected the title is normal weight in a
 * fixed theme color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.ThemeAccent
import com.tormeria.schedule.ui.theme.anthropicCharcoal
import com.tormeria.schedule.ui.theme.anthropicMuted
import androidx.compose.ui.text.font.FontWeight

internal class ThemeAccentOption(
    private val isSelected: Boolean,
    private val accent: ThemeAccent,
    private val title: String,
    private val sub: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
        ) {
            Text(
                text = title,
                fontSize = 12.5.sp,
                fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
                color = if (isSelected) accent.dark else anthropicCharcoal,
            )
            // A 2dp gap separates the 12.5sp title from the 10sp subtitle.
            Spacer(Modifier.height(2.dp))
            Text(
                text = sub,
                fontSize = 10.sp,
                color = anthropicMuted,
            )
        }
    }

}
