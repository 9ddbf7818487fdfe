package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.data.local.CourseEntity

internal class ToggleCourseAction(
    private val item: CourseEntity,
    private val selectedIds: MutableState<Set<Int>>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        // Adding an id already present or removing an absent one leaves the set unchanged.
        selectedIds.value = if (checked) selectedIds.value + item.id else selectedIds.value - item.id
    }
}
