package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.TimetableSlot

// Switches to the given slot.
internal fun selectSlotAction(onSwitchSlot: (String) -> Unit, slot: TimetableSlot): () -> Unit =
    { onSwitchSlot(slot.id) }
