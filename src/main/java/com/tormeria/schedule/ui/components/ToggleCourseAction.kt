/*
 * Change one course's membership in the shared selection set. ToggleCourseAction acts on the
 * isChecked value it was built with: item a built as checked turns {a, b} into {b}, and a second
 * call still removes it. ToggleEntityAction takes the new checked value from its caller.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.data.local.CourseEntity

/**
 * 切换单个课程勾选状态
 */
internal class ToggleCourseAction(
    private val isChecked: Boolean,
    private val item: ParsedCourseItem,
    private val selectedIdsState: MutableState<Set<String>>
) : () -> Unit {

    override fun invoke() {
        selectedIdsState.value = if (isChecked) {
            selectedIdsState.value - item.id
        } else {
            selectedIdsState.value + item.id
        }
    }
}

internal class ToggleEntityAction(
    private val item: CourseEntity,
    private val selectedIds: MutableState<Set<String>>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        selectedIds.value = if (checked) selectedIds.value + item.id else selectedIds.value - item.id
    }
}
