/*
 * Wraps composable content in a Material 3 theme whose colour scheme is built from the app's
 * palette constants in the theme package. Primary and secondary take two of those constants, with
 * white for text and icons drawn on them. Background, surface, outlines and their on-colours take
 * the paper, charcoal, muted and line tones. Any Material component inside this theme picks these
 * colours up without its own colour arguments, so callers wrap the screen tree in it once, at its
 * root.
 */
package com.tormeria.schedule

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.tormeria.schedule.ui.theme.anthropicCharcoal
import com.tormeria.schedule.ui.theme.anthropicGridLine
import com.tormeria.schedule.ui.theme.anthropicHairline
import com.tormeria.schedule.ui.theme.anthropicMuted
import com.tormeria.schedule.ui.theme.anthropicPaper
import com.tormeria.schedule.ui.theme.anthropicPaperDark
import com.tormeria.schedule.ui.theme.anthropicSage
import com.tormeria.schedule.ui.theme.anthropicTerracotta

@Composable
fun AppMaterialTheme(content: @Composable () -> Unit) {
    // Always a light scheme, whatever the system dark-mode setting; colour roles not listed here
    // keep the lightColorScheme defaults. Background and surface share the same paper colour, so
    // surfaces do not stand out from the background by tint alone.
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = anthropicTerracotta,
            onPrimary = Color.White,
            primaryContainer = Color(0xFFF9EFEB),
            onPrimaryContainer = Color(0xFF7D3823),
            secondary = anthropicSage,
            onSecondary = Color.White,
            background = anthropicPaper,
            onBackground = anthropicCharcoal,
            surface = anthropicPaper,
            onSurface = anthropicCharcoal,
            surfaceVariant = anthropicPaperDark,
            onSurfaceVariant = anthropicMuted,
            outline = anthropicHairline,
            outlineVariant = anthropicGridLine,
        ),
        content = content
    )
}
