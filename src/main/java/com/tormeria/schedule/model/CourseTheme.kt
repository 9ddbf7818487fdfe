package com.tormeria.schedule.model

data class CourseTheme(
    val id: String,
    val displayName: String,
    val subtitle: String,
    val palette: List<CardColorPair>,
    val style: CardRenderStyle
)
