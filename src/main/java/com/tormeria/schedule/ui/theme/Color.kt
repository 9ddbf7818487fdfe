/*
 * Holds the app's fixed colors: neutral paper and ink tones, a terracotta primary with auxiliary
 * tones, nine named theme accents and an eight-entry course-block palette. Theme accents are
 * resolved by string id through getThemeAccent, and course colors by their rawLong value through
 * getAnthropicCourseColor, so a stored id or Long maps back to a full color set. The Google,
 * Macaron and Morandi names are aliases of these same values.
 */
package com.tormeria.schedule.ui.theme

import androidx.compose.ui.graphics.Color

// ── 纸张系列 · 中性色基底 ──────────────────────────────────────────────
val AnthropicPaper        = Color(0xFFFAF8F5)
val AnthropicPaperDark    = Color(0xFFF3EFE6)
val AnthropicPaperDeep    = Color(0xFFEBE5DA)
val AnthropicHairline     = Color(0xFFE5DFD3)
val AnthropicGridLine     = Color(0xFFEFE9DF)

// ── 墨色系列 · 文字层级 ─────────────────────────────────────────────
val AnthropicCharcoal     = Color(0xFF1F1E1D)
val AnthropicMuted        = Color(0xFF66625D)
val AnthropicHint         = Color(0xFF9E988F)

// ── 陶土系列 · Primary ──────────────────
val AnthropicTerracotta       = Color(0xFFC15F3D)
val AnthropicTerracottaDark   = Color(0xFF87381E)
val AnthropicTerracottaLight  = Color(0xFFF6EBE5)
val AnthropicTerracottaBorder = Color(0xFFDFC5BB)

// ── 辅助色 ──────────────────
val AnthropicSage         = Color(0xFF6B7D5D)
val AnthropicSlate        = Color(0xFF546B78)
val AnthropicOchre        = Color(0xFFA6783D)
val AnthropicPlum         = Color(0xFF7D6582)

/**
 * Arguments follow ThemeAccent's order: id, display name, primary, light, dark, border; the id
 * strings are what getThemeAccent matches against.
 */
val ThemeAccents = listOf(
    ThemeAccent("terracotta", "陶土赭红", Color(0xFFC25443), Color(0xFFF9EBE8), Color(0xFF852D20), Color(0xFFECC2BC)),
    ThemeAccent("sage", "鼠尾草绿", Color(0xFF426352), Color(0xFFEAF1EC), Color(0xFF263D31), Color(0xFFB8D1C3)),
    ThemeAccent("slate", "雾霭岩蓝", Color(0xFF36536C), Color(0xFFE8EFF5), Color(0xFF1E3547), Color(0xFFB4C8D8)),
    ThemeAccent("ochre", "暖赭金黄", Color(0xFF9E7422), Color(0xFFFAF3E6), Color(0xFF63460E), Color(0xFFE4D0A7)),
    ThemeAccent("plum", "灰石香芋", Color(0xFF6B5B7B), Color(0xFFF2EEF6), Color(0xFF42344F), Color(0xFFCFC4DA)),
    ThemeAccent("denim", "丹宁靛青", Color(0xFF264466), Color(0xFFE7EFF7), Color(0xFF14273D), Color(0xFFAEC4DC)),
    ThemeAccent("berry", "暮色绛紫", Color(0xFF6B3B4C), Color(0xFFF5EBF0), Color(0xFF421E2C), Color(0xFFD4B3C2)),
    ThemeAccent("amber", "琥珀枫糖", Color(0xFFB25828), Color(0xFFFAEDE6), Color(0xFF75320F), Color(0xFFE8BDA6)),
    ThemeAccent("pine", "冷杉深青", Color(0xFF284A42), Color(0xFFE8F2EF), Color(0xFF142A25), Color(0xFFAED0C7)),
)

/**
 * These names reuse the terracotta values, so any code using the Google names gets the terracotta
 * colors.
 */
val GoogleBlue = AnthropicTerracotta
val GoogleBlueLight = AnthropicTerracottaLight
val GoogleBlueDark = AnthropicTerracottaDark

// 课程块配色：每项为 bg/border/text 及对应的原始颜色值 rawLong
val AnthropicPalette: List<AnthropicCourseColor> = listOf(
    AnthropicCourseColor(Color(0xFFF7EBE6), Color(0xFFDFC5BA), Color(0xFF7D321D), 0xFFC15F3D),
    AnthropicCourseColor(Color(0xFFEEF3EB), Color(0xFFCFDEC9), Color(0xFF3E5236), 0xFF6B7D5D),
    AnthropicCourseColor(Color(0xFFECF1F4), Color(0xFFCAD7DE), Color(0xFF304856), 0xFF546B78),
    AnthropicCourseColor(Color(0xFFFAF3EA), Color(0xFFE8D9C2), Color(0xFF754E20), 0xFFA6783D),
    AnthropicCourseColor(Color(0xFFF8EDED), Color(0xFFE6CFCE), Color(0xFF6E3836), 0xFFB3706F),
    AnthropicCourseColor(Color(0xFFF5F0E8), Color(0xFFDFD5C4), Color(0xFF574730), 0xFFBFA27E),
    AnthropicCourseColor(Color(0xFFF3EEF5), Color(0xFFD8CDE0), Color(0xFF4E3654), 0xFF7D6582),
    AnthropicCourseColor(Color(0xFFF4EDE9), Color(0xFFDECBC3), Color(0xFF573D30), 0xFF856353),
)

// 调色板中各课程颜色的 rawLong 列表
val GoogleEventColors: List<Long> = AnthropicPalette.map { it.rawLong }

/**
 * Each alias refers to the same list as GoogleEventColors, holding the eight rawLong values in
 * palette order.
 */
val GooglePastelColors = GoogleEventColors
val MacaronColors = GooglePastelColors
val MorandiColors = MacaronColors

/**
 * 根据 rawLong 颜色返回对应的 AnthropicCourseColor
 * （未找到则 fallback 到哈希取模）
 */
fun getAnthropicCourseColor(rawLong: Long): AnthropicCourseColor {
    // An exact rawLong match wins; otherwise the Long's hash picks an index modulo 8, e.g. rawLong
    // 9 hashes to 9 and lands on index 1, the entry whose rawLong equals AnthropicSage.
    return AnthropicPalette.find { it.rawLong == rawLong }
        ?: AnthropicPalette[Math.abs(rawLong.hashCode()) % AnthropicPalette.size]
}

/**
 * An unknown id falls back to the last accent, "pine", not the first.
 */
fun getThemeAccent(id: String): ThemeAccent =
    ThemeAccents.firstOrNull { it.id == id } ?: ThemeAccents.last()
