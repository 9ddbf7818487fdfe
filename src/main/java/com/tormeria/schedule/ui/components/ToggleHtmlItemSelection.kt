/*
 * Adds or removes one parsed item's id in the shared set of selected ids when its checkbox
 * toggles.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.ParsedCourseItem

internal class ToggleHtmlItemSelection(
    private val item: ParsedCourseItem,
    private val selectedIds: MutableState<Set<String>>,
) : Function1<Boolean, Unit> {
    override operator fun invoke(checked: Boolean) {
        // Builds a new set instead of mutating the old one; adding a present id or removing an
        // absent one leaves the contents unchanged.
        selectedIds.value = if (checked) {
            selectedIds.value + item.id
        } else {
            selectedIds.value - item.id
        }
    }
}
