/*
 * Builds a click callback that passes this slot's id to onSwitchSlot.
 */
package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.TimetableSlot

internal fun switchSlotAction(
    onSwitchSlot: (String) -> Unit,
    slot: TimetableSlot,
): () -> Unit = {
    onSwitchSlot(slot.id)
}
