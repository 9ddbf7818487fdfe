package com.tormeria.schedule.model

import Y.q_2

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
)
