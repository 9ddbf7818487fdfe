/*
 * Defines one named theme color set, looked up by its id.
 */
package com.tormeria.schedule.ui.theme

import androidx.compose.ui.graphics.Color

data class ThemeAccent(
    val id: String,
    val name: String,
    val primary: Color,
    val light: Color,
    val dark: Color,
    val border: Color,
)
