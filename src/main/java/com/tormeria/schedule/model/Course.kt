package com.tormeria.schedule.model

/**
 * A color inside 0 until the palette size is read as a palette index.
 */
data class Course(
    val id: String,
    val name: String,
    val teacher: String = "",
    val room: String = "",
    val day: Int,
    val startSection: Int,
    val sectionCount: Int,
    val weeks: List<Int>,
    val color: Long,
    val note: String = "",
    val credit: Float? = null
) {
    // The browsers' course lists call the room the course's location.
    val location: String get() = room
}
