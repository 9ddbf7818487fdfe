package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.data.local.CourseEntity

// Moved from SelectAllCoursesAction.2.kt and ToggleCourseAction.2.kt; they belong at the end of
// SelectAllCoursesAction.kt and ToggleCourseAction.kt.

internal class SelectAllEntitiesAction(
    private val list: List<CourseEntity>,
    private val selectedIds: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        // Duplicate ids collapse in the set, so selection tracks ids, not rows.
        selectedIds.value = list.map { it.id }.toSet()
    }
}

internal class ToggleEntityAction(
    private val item: CourseEntity,
    private val selectedIds: MutableState<Set<String>>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Adding an id already present or removing an absent one leaves the set unchanged.
        selectedIds.value = if (checked) selectedIds.value + item.id else selectedIds.value - item.id
    }
}
