/*
 * Two no-argument actions that deselect everything by replacing the shared id set with an empty
 * set, leaving the items themselves untouched.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

/**
 * 全不选
 */
internal class ClearSelectedIdsAction(
    private val selectedIdsState: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectedIdsState.value = emptySet()
    }
}

internal class ClearSelectedEntityIdsAction(
    private val selectedIds: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        selectedIds.value = emptySet()
    }
}
