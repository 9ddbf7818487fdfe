package com.tormeria.schedule.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 课表专用调色板
 *
 * - [bg]     课程块背景色（柔和浅色）
 * - [border] 课程块左侧强调色 / 边框
 * - [text]   课程块文字颜色（深色，保证可读性）
 */
data class AnthropicCourseColor(
    val bg:     Color,
    val border: Color,
    val text:   Color,
    val rawLong: Long,
)
