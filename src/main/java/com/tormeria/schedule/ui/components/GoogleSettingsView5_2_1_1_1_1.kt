package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.TimetableSlot

// Switches to the given slot.
internal fun switchSlotAction(onSwitchSlot: (String) -> Unit, slot: TimetableSlot): () -> Unit =
    { onSwitchSlot(slot.id) }
