/*
 * Contract for timetable parsers that build course entities from raw HTML or from an extracted
 * course page, with maxWeek defaulting to 20.
 */
package com.tormeria.schedule.parser

import com.tormeria.schedule.browser.model.ExtractedCoursePage
import com.tormeria.schedule.data.local.CourseEntity

/**
 * 统一课表解析入口契约。
 */
interface ITimetableParser {
    fun parse(html: String, maxWeek: Int = 20): List<CourseEntity>
    fun parseExtractedPage(page: ExtractedCoursePage, maxWeek: Int = 20): List<CourseEntity>
}
