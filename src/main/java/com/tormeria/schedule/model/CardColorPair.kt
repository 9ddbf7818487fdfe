package com.tormeria.schedule.model

import androidx.compose.ui.graphics.Color

/**
 * border is optional, and the raw Int fields default to 0 when omitted.
 */
data class CardColorPair(
    val bg: Color,
    val text: Color,
    val secondaryText: Color = text.copy(alpha = 0.78f),
    val borderColor: Color? = null,
    val backgroundArgb: Int = 0,
    val textColorArgb: Int = 0,
    val borderArgb: Int = 0,
)
