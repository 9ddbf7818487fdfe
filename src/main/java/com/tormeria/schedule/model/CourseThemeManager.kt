/*
 * Holds four fixed card color themes and maps a course to one entry of a theme's palette. getTheme
 * looks up a theme by id, and both getCourseColors overloads then pick an entry from that theme's
 * palette. The Course overload lets CourseColorEngine choose the index from the course, the full
 * course list and the palette size. The name overload hashes the course's base name itself. Each
 * CardColorPair holds its colors twice, as a Compose Color and as the same ARGB value converted to
 * Int.
 */
package com.tormeria.schedule.model

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

object CourseThemeManager {

    /**
     * Light backgrounds with dark text. It is also the fallback for unknown theme ids and for
     * empty palettes.
     */
    val PASTEL = CourseTheme(
        id = "pastel", name = "柔和莫兰迪", description = "低饱和浅底 + 舒适深色字，护眼温润",
        palette = listOf(
            CardColorPair(Color(0xFFFCE8E6), Color(0xFF853630), backgroundArgb = 0xFFFCE8E6.toInt(), textColorArgb = 0xFF853630.toInt()),
            CardColorPair(Color(0xFFE6F4EA), Color(0xFF20502A), backgroundArgb = 0xFFE6F4EA.toInt(), textColorArgb = 0xFF20502A.toInt()),
            CardColorPair(Color(0xFFE8F0FE), Color(0xFF1E4385), backgroundArgb = 0xFFE8F0FE.toInt(), textColorArgb = 0xFF1E4385.toInt()),
            CardColorPair(Color(0xFFFEF7E0), Color(0xFF7F5605), backgroundArgb = 0xFFFEF7E0.toInt(), textColorArgb = 0xFF7F5605.toInt()),
            CardColorPair(Color(0xFFF0EDF9), Color(0xFF513C74), backgroundArgb = 0xFFF0EDF9.toInt(), textColorArgb = 0xFF513C74.toInt()),
            CardColorPair(Color(0xFFFFEAD5), Color(0xFF884310), backgroundArgb = 0xFFFFEAD5.toInt(), textColorArgb = 0xFF884310.toInt()),
            CardColorPair(Color(0xFFE0F2F1), Color(0xFF13544E), backgroundArgb = 0xFFE0F2F1.toInt(), textColorArgb = 0xFF13544E.toInt()),
            CardColorPair(Color(0xFFFCE4EC), Color(0xFF7D2545), backgroundArgb = 0xFFFCE4EC.toInt(), textColorArgb = 0xFF7D2545.toInt()),
        ),
        style = CardRenderStyle(0.dp, 0.dp, false)
    )

    /**
     * Saturated backgrounds with white text. No borderColor or borderArgb is passed, so
     * CardColorPair's defaults apply to these entries.
     */
    val BOLD = CourseTheme(
        id = "bold", name = "高对比鲜明", description = "中高饱和实色卡片 + 纯白文字，轮廓鲜明",
        palette = listOf(
            CardColorPair(Color(0xFF2563EB), Color(0xFFFFFFFF), backgroundArgb = 0xFF2563EB.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
            CardColorPair(Color(0xFFDC2626), Color(0xFFFFFFFF), backgroundArgb = 0xFFDC2626.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
            CardColorPair(Color(0xFF059669), Color(0xFFFFFFFF), backgroundArgb = 0xFF059669.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
            CardColorPair(Color(0xFFD97706), Color(0xFFFFFFFF), backgroundArgb = 0xFFD97706.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
            CardColorPair(Color(0xFF7C3AED), Color(0xFFFFFFFF), backgroundArgb = 0xFF7C3AED.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
            CardColorPair(Color(0xFF0D9488), Color(0xFFFFFFFF), backgroundArgb = 0xFF0D9488.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
            CardColorPair(Color(0xFFE11D48), Color(0xFFFFFFFF), backgroundArgb = 0xFFE11D48.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
            CardColorPair(Color(0xFF4F46E5), Color(0xFFFFFFFF), backgroundArgb = 0xFF4F46E5.toInt(), textColorArgb = 0xFFFFFFFF.toInt()),
        ),
        style = CardRenderStyle(1.dp, 0.dp, true)
    )

    /**
     * Every entry shares the same text and border colors, and only the background differs.
     */
    val NEO = CourseTheme(
        id = "neo", name = "新包豪斯结构", description = "高亮浅底 + 1.5dp 炭黑边框 + 墨黑加粗字",
        palette = listOf(
            CardColorPair(Color(0xFFFEF08A), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFFFEF08A.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
            CardColorPair(Color(0xFFBBF7D0), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFFBBF7D0.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
            CardColorPair(Color(0xFFBAE6FD), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFFBAE6FD.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
            CardColorPair(Color(0xFFFECDD3), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFFFECDD3.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
            CardColorPair(Color(0xFFDDD6FE), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFFDDD6FE.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
            CardColorPair(Color(0xFFFED7AA), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFFFED7AA.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
            CardColorPair(Color(0xFF99F6E4), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFF99F6E4.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
            CardColorPair(Color(0xFFE2E8F0), Color(0xFF0F172A), borderColor = Color(0xFF1E293B), backgroundArgb = 0xFFE2E8F0.toInt(), textColorArgb = 0xFF0F172A.toInt(), borderArgb = 0xFF1E293B.toInt()),
        ),
        style = CardRenderStyle(0.dp, 1.5.dp, false)
    )

    /**
     * Every entry shares the same dark background, and only the text and border colors differ.
     */
    val DARK = CourseTheme(
        id = "dark", name = "暗色霓虹", description = "深黑卡片基底 + 荧光霓虹色字与细边框",
        palette = listOf(
            CardColorPair(Color(0xFF1E2024), Color(0xFF38BDF8), borderColor = Color(0xFF0284C7), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFF38BDF8.toInt(), borderArgb = 0xFF0284C7.toInt()),
            CardColorPair(Color(0xFF1E2024), Color(0xFF4ADE80), borderColor = Color(0xFF16A34A), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFF4ADE80.toInt(), borderArgb = 0xFF16A34A.toInt()),
            CardColorPair(Color(0xFF1E2024), Color(0xFFFB923C), borderColor = Color(0xFFEA580C), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFFFB923C.toInt(), borderArgb = 0xFFEA580C.toInt()),
            CardColorPair(Color(0xFF1E2024), Color(0xFFC084FC), borderColor = Color(0xFF9333EA), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFFC084FC.toInt(), borderArgb = 0xFF9333EA.toInt()),
            CardColorPair(Color(0xFF1E2024), Color(0xFFF472B6), borderColor = Color(0xFFDB2777), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFFF472B6.toInt(), borderArgb = 0xFFDB2777.toInt()),
            CardColorPair(Color(0xFF1E2024), Color(0xFFFACC15), borderColor = Color(0xFFCA8A04), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFFFACC15.toInt(), borderArgb = 0xFFCA8A04.toInt()),
            CardColorPair(Color(0xFF1E2024), Color(0xFF2DD4BF), borderColor = Color(0xFF0D9488), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFF2DD4BF.toInt(), borderArgb = 0xFF0D9488.toInt()),
            CardColorPair(Color(0xFF1E2024), Color(0xFFFB7185), borderColor = Color(0xFFE11D48), backgroundArgb = 0xFF1E2024.toInt(), textColorArgb = 0xFFFB7185.toInt(), borderArgb = 0xFFE11D48.toInt()),
        ),
        style = CardRenderStyle(0.dp, 1.dp, false)
    )

    /**
     * getTheme searches only this list, so a new theme is reachable by id only once it is added
     * here.
     */
    val ALL_THEMES = listOf(PASTEL, BOLD, NEO, DARK)

    fun getTheme(paletteId: String): CourseTheme {
        // The id match is exact and case-sensitive. For example, "Bold" or "" finds nothing and
        // yields PASTEL.
        return ALL_THEMES.firstOrNull { it.id == paletteId } ?: PASTEL
    }

    /**
     * With the defaults, this uses the pastel theme and an empty course list, and the engine
     * decides what an empty list means for the index.
     */
    fun getCourseColors(course: Course, paletteId: String = "pastel", allCourses: List<Course> = emptyList()): CardColorPair {
        val theme = getTheme(paletteId)
        // Each of the four palettes above has eight entries. This guard keeps an empty palette
        // from reaching the modulo below, where it would divide by zero.
        if (theme.palette.isEmpty()) return PASTEL.palette.first()
        val index = CourseColorEngine.getColorIndexForCourse(
            course, allCourses, theme.palette.size
        )
        // The modulo wraps the engine's index into the palette. For example, index 10 with 8
        // entries picks entry 2.
        return theme.palette[index % theme.palette.size]
    }

    /**
     * This works from the name alone and ignores other courses. Two different base names can
     * therefore hash to the same entry and share a color.
     */
    fun getCourseColors(courseName: String, paletteId: String = "pastel"): CardColorPair {
        val theme = getTheme(paletteId)
        if (theme.palette.isEmpty()) return PASTEL.palette.first()
        val baseName = CourseColorEngine.extractBaseName(courseName)
        // When extraction leaves a blank base name, the full course name is hashed instead. This
        // keeps the choice stable for that name.
        val nameForHash = if (baseName.isNotBlank()) baseName else courseName
        val hash = nameForHash.hashCode()
        // Clearing the sign bit makes the hash non-negative before the modulo, including for
        // Int.MIN_VALUE. For example, hash -1 becomes 2147483647, and 2147483647 % 8 = 7.
        val index = (hash and 0x7fffffff) % theme.palette.size
        return theme.palette[index]
    }
}
