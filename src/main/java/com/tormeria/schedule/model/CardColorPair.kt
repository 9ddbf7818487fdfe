package com.tormeria.schedule.model

import androidx.compose.ui.graphics.Color

/**
 * border is optional, and the raw Int fields default to 0 when omitted.
 */
data class CardColorPair(
    val bg: Color,
    val text: Color,
    val secondaryText: Color = text.copy(alpha = 0.78f),
    val border: Color? = null,
    val rawBgInt: Int = 0,
    val rawTextInt: Int = 0,
    val rawBorderInt: Int = 0,
) {
    // The themes give the border and the raw ARGB values as borderColor and the *Argb names.
    constructor(bg: Color, text: Color, borderColor: Color? = null, backgroundArgb: Int, textColorArgb: Int, borderArgb: Int = 0) :
        this(bg, text, border = borderColor, rawBgInt = backgroundArgb, rawTextInt = textColorArgb, rawBorderInt = borderArgb)
}
