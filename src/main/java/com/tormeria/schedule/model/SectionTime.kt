/*
 * Ties a section number to start and end time strings and a period.
 */
package com.tormeria.schedule.model

data class SectionTime(
    val section: Int,
    val startTime: String,
    val endTime: String,
    val period: String = "morning"
)
