package com.tormeria.schedule.model

import androidx.compose.ui.graphics.Color as q_2

/**
 * border is optional, and the raw Int fields default to 0 when omitted.
 */
data class CardColorPair(
    val bg: q_2,
    val text: q_2,
    val secondaryText: q_2 = q_2.b(0.78f, text),
    val border: q_2? = null,
    val rawBgInt: Int = 0,
    val rawTextInt: Int = 0,
    val rawBorderInt: Int = 0,
) {
    // The themes give the border and the raw ARGB values as borderColor and the *Argb names.
    constructor(bg: q_2, text: q_2, borderColor: q_2? = null, backgroundArgb: Int, textColorArgb: Int, borderArgb: Int = 0) :
        this(bg, text, border = borderColor, rawBgInt = backgroundArgb, rawTextInt = textColorArgb, rawBorderInt = borderArgb)
}

// The shipped build's name for Color.copy(alpha = alpha).
private fun q_2.Companion.b(alpha: Float, color: q_2): q_2 = color.copy(alpha = alpha)
