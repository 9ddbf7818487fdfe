/*
 * Card elevation, border width and solid-fill flag, all defaulting to zero or off.
 */
package com.tormeria.schedule.model

import androidx.compose.ui.unit.Dp

data class CardRenderStyle(
    val elevationDp: Dp = Dp(0f),
    val borderWidthDp: Dp = Dp(0f),
    val isSolidColor: Boolean = false
)
