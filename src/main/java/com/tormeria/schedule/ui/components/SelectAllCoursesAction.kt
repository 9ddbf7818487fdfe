/*
 * Two actions that select every item in a list by replacing the shared selection with the set of
 * their ids. The list is fixed when the action is built, so items added later are not included,
 * and repeated ids count once.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.data.local.CourseEntity

/**
 * 全选
 */
internal class SelectAllCoursesAction(
    private val list: List<ParsedCourseItem>,
    private val selectedIdsState: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectedIdsState.value = list.map { it.id }.toSet()
    }
}

internal class SelectAllEntitiesAction(
    private val list: List<CourseEntity>,
    private val selectedIds: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectedIds.value = list.map { it.id }.toSet()
    }
}
