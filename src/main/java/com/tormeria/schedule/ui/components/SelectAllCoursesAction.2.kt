package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.data.local.CourseEntity

internal class SelectAllCoursesAction(
    private val list: List<CourseEntity>,
    private val selectedIds: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        // Duplicate ids collapse in the set, so selection tracks ids, not rows.
        selectedIds.value = list.map { it.id }.toSet()
    }
}
