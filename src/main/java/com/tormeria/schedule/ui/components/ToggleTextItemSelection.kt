/*
 * Toggles one parsed item's id in the shared selected-id set according to the checkbox's new
 * checked value.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.ParsedCourseItem

internal class ToggleTextItemSelection(
    private val item: ParsedCourseItem,
    private val selectedIds: MutableState<Set<String>>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(checked: Boolean) {
        // A fresh set is assigned each time, so observers see a new value; adding a present id or
        // removing an absent one keeps the same contents.
        selectedIds.value = if (checked) {
            selectedIds.value + item.id
        } else {
            selectedIds.value - item.id
        }
    }
}
