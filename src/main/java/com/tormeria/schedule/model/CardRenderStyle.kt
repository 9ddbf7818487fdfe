package com.tormeria.schedule.model

import androidx.compose.ui.unit.Dp as e_2

/**
 * Defaults give zero elevation, zero border width and a non-solid card.
 */
data class CardRenderStyle(
    val elevationDp: e_2 = e_2(0f),
    val borderWidthDp: e_2 = e_2(0f),
    val isSolidColor: Boolean = false
)
