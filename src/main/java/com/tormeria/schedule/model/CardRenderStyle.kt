package com.tormeria.schedule.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults give zero elevation, zero border width and a non-solid card.
 */
data class CardRenderStyle(
    val elevationDp: Dp = 0.dp,
    val borderWidthDp: Dp = 0.dp,
    val isSolidColor: Boolean = false
)
