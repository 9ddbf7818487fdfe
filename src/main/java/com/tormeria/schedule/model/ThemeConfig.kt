package com.tormeria.schedule.model

// 主题配置
data class ThemeConfig(
    val themeId: String = "terracotta",
    val paletteId: String = "pastel",
    val cardStyle: String = "soft_elevation",
    val rowHeightDp: Int = 56,
    val isDarkMode: Boolean = false,
    val cardOpacity: Float = 1.0f,
    val cardCornerRadius: Int = 10,
    val showNonCurrentWeek: Boolean = true,
    val showWeekend: Boolean = true,
    val showSectionTimes: Boolean = true,
    val showTeacher: Boolean = true,
    val showRoom: Boolean = true,
    val widgetStyle: String = "classic"
)
