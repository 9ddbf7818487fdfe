/*
 * One course entry with its day, starting section, section span and weeks; color and isValid have
 * defaults.
 */
package com.tormeria.schedule.model

data class ParsedCourseItem(
    val id: String,
    val name: String,
    val teacher: String = "",
    val room: String = "",
    val day: Int,
    val startSection: Int,
    val sectionCount: Int,
    val weeks: List<Int>,
    val color: Long = 0xFFFF9AA2,
    val isValid: Boolean = true,
    val rawText: String = ""
)
