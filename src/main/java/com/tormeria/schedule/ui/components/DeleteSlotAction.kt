/*
 * Builds a click callback that marks this slot as the pending delete target.
 */
package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.TimetableSlot

internal fun onDeleteSlot(
    slot: TimetableSlot,
    setDeleteTargetSlot: (TimetableSlot?) -> Unit,
): () -> Unit = {
    setDeleteTargetSlot(slot)
}
