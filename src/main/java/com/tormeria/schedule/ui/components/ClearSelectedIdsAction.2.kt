package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class ClearSelectedIdsAction(
    private val selectedIds: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        // Only the checked marks go; parsedCourses stays as it is.
        selectedIds.value = emptySet()
    }
}
