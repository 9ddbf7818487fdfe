/*
 * Builds a click callback that marks this slot for renaming and seeds the input with its current
 * name.
 */
package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.TimetableSlot

internal fun onRenameSlot(
    slot: TimetableSlot,
    setRenameTargetSlot: (TimetableSlot?) -> Unit,
    setRenameSlotInput: (String) -> Unit,
): () -> Unit = {
    setRenameTargetSlot(slot)
    setRenameSlotInput(slot.name)
}
