/*
 * Checks how CourseColorEngine assigns palette indices by base course name, and how
 * CourseThemeManager turns an index into a theme colour. Index order follows first appearance, and
 * course names that differ only in numeral or bracketed suffixes share one index.
 */
package com.tormeria.schedule.model

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class CourseColorEngineTest {
    private fun course(name: String, day: Int, start: Int, color: Long = 0xFFC15F3D) =
        Course(id = "$name-$day-$start", name = name, day = day, startSection = start, sectionCount = 2, weeks = listOf(1), color = color)

    @Test
    fun indexIsStableByFirstAppearanceAndSharedByBaseName() {
        val courses = listOf(course("高等数学", 1, 1), course("大学英语Ⅱ（A）", 2, 1), course("线性代数", 3, 1), course("大学英语Ⅰ", 4, 3))

        val mapping = CourseColorEngine.buildColorMapping(courses)

        assertEquals(mapOf("高等数学" to 0, "大学英语" to 1, "线性代数" to 2), mapping)
        // Building the mapping twice from the same list gives an equal result.
        assertEquals(mapping, CourseColorEngine.buildColorMapping(courses))
        // The fourth course strips down to the second course's base name, so it gets the same
        // index, 1.
        assertEquals(1, CourseColorEngine.getColorIndexForCourse(courses[3], courses))
    }

    @Test
    fun adjacentDifferentCoursesOnADayGetDifferentIndices() {
        // With two colours the third name wraps onto the first one's index; it sits next to it on Monday.
        val courses = listOf(course("高等数学", 1, 1), course("大学英语", 2, 1), course("线性代数", 1, 3))

        // Wrapping gives the third name 2 mod 2 = 0, the first course's index; because sections
        // 1-2 and 3-4 on day 1 touch, it moves to 1.
        val mapping = CourseColorEngine.buildColorMapping(courses, paletteSize = 2)

        assertNotEquals(mapping["高等数学"], mapping["线性代数"])
        assertEquals(1, mapping["线性代数"])
    }

    @Test
    fun themeColorsFollowTheIndexAndFallBackToPastel() {
        val courses = listOf(course("高等数学", 1, 1), course("大学英语", 1, 3))

        // The second course's name has index 1, so it takes the second entry of the palette.
        assertEquals(CourseThemeManager.BOLD.palette[1], CourseThemeManager.getCourseColors(courses[1], "bold", courses))
        // A stored colour inside the palette range is used as the index.
        assertEquals(CourseThemeManager.NEO.palette[5], CourseThemeManager.getCourseColors(course("体育", 5, 1, color = 5), "neo"))
        // A theme id that is not recognised falls back to the pastel palette at the same index.
        assertEquals(CourseThemeManager.PASTEL.palette[1], CourseThemeManager.getCourseColors(courses[1], "unknown", courses))
        // The name-only form gives one colour per base name.
        assertEquals(CourseThemeManager.getCourseColors("大学英语Ⅰ", "dark"), CourseThemeManager.getCourseColors("大学英语（B）", "dark"))
    }
}
