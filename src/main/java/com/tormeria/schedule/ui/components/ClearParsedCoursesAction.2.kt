package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.data.local.CourseEntity

internal class ClearParsedCoursesAction(
    private val parsedCourses: MutableState<List<CourseEntity>?>
) : () -> Unit {
    override fun invoke() {
        // Back to null, the same state as before any extraction.
        parsedCourses.value = null
    }
}
