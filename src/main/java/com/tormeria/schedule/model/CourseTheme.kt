/*
 * Bundles a theme's identity and text with its palette and style.
 */
package com.tormeria.schedule.model

data class CourseTheme(
    val id: String,
    val name: String,
    val description: String,
    val palette: List<CardColorPair>,
    val style: CardRenderStyle
)
