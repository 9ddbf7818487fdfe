package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.data.local.CourseEntity

/**
 * isChecked is fixed when this is built, so an instance kept past a selection change flips from an
 * outdated state.
 */
internal class SelectCourseAction(
    private val isChecked: Boolean,
    private val item: CourseEntity,
    private val selectedIds: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        // Clicking the row flips the current selection state of the item
        selectedIds.value =
            if (isChecked) selectedIds.value - item.id else selectedIds.value + item.id
    }
}
