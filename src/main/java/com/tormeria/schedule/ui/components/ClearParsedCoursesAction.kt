/*
 * Two no-argument actions that discard a parsed result by setting the given list state to null,
 * one for parsed course items and one for course entities.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.ParsedCourseItem

/**
 * 清空解析结果
 */
internal class ClearParsedCoursesAction(
    private val parsedCoursesState: MutableState<List<ParsedCourseItem>?>
) : () -> Unit {
    override fun invoke() {
        parsedCoursesState.value = null
    }
}

internal class ClearParsedEntitiesAction(
    private val parsedCourses: MutableState<List<com.tormeria.schedule.data.local.CourseEntity>?>
) : () -> Unit {
    override fun invoke() {
        parsedCourses.value = null
    }
}
