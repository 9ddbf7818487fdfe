/*
 * Defines a fixed colour set and corner shape, plus thin wrappers over Material3 Card, Button and
 * Text that apply them. EduCard and EduButton pass the caller's content straight through and fix
 * only shape and colours, so otherwise they behave like the Material3 components. EduSectionTitle
 * draws bold titleMedium text in EduColors.onSurface. The colour values are assigned once, when
 * the object is first accessed.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.ui.theme.AnthropicCharcoal
import com.tormeria.schedule.ui.theme.AnthropicHairline
import com.tormeria.schedule.ui.theme.AnthropicMuted
import com.tormeria.schedule.ui.theme.AnthropicPaper
import com.tormeria.schedule.ui.theme.AnthropicPaperDark
import com.tormeria.schedule.ui.theme.AnthropicSage
import com.tormeria.schedule.ui.theme.AnthropicTerracotta

/** Colours of BrowserParserDialog, taken from the app's paper, ink and terracotta palette. */
internal object EduColors {
    /**
     * Every caller reads these shared references, so changing one here recolours all the Edu
     * components that use it.
     */
    val background = AnthropicPaper
    val surface = Color.White
    val surfaceVariant = AnthropicPaperDark
    val onSurface = AnthropicCharcoal
    val onSurfaceVariant = AnthropicMuted
    val primary = AnthropicTerracotta
    val onPrimary = Color.White
    val secondary = AnthropicSage
    val divider = AnthropicHairline
}

internal object EduShapes {
    /**
     * The only shape EduButton uses; changing the 12 dp radius changes every EduButton but not
     * EduCard, which takes its radius from the caller.
     */
    val medium = RoundedCornerShape(12.dp)
}

/** A clickable card with the given corner radius and container colour. */
@Composable
internal fun EduCard(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    corner: Dp,
    containerColor: Color,
    content: @Composable ColumnScope.() -> Unit
) {
    // The onClick overload of Card makes the whole card respond to taps, and the shape is rebuilt
    // from corner on each call, so callers can choose any radius.
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(corner),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        content = content
    )
}

/** A filled button in EduShapes.medium; the content colour defaults to EduColors.onSurface. */
@Composable
internal fun EduButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    containerColor: Color,
    contentColor: Color = EduColors.onSurface,
    content: @Composable RowScope.() -> Unit
) {
    // Only containerColor and contentColor are set, so when enabled is false the disabled colours
    // come from ButtonDefaults.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = EduShapes.medium,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        content = content
    )
}

/**
 * Size and font come from the theme's titleMedium style, while the weight and colour fixed here
 * override it.
 */
@Composable
internal fun EduSectionTitle(title: String) {
    Text(title, style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold, color = EduColors.onSurface)
}
