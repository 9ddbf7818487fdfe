/*
 * Bundles parsed courses, semester details, a source link, a message, a quota and error text;
 * every field is nullable and defaults to null.
 */
package com.tormeria.schedule.network

import com.tormeria.schedule.model.ParsedCourseItem

data class ApiTimetableResponse(
    val courses: List<ParsedCourseItem>? = null,
    val semesterName: String? = null,
    val semesterStart: String? = null,
    val totalWeeks: Int? = null,
    val sourceUrl: String? = null,
    val message: String? = null,
    val quota: ApiQuota? = null,
    val error: String? = null
)
