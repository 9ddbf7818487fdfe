package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.TimetableSlot

// Closes the delete dialog.
internal fun deleteDismissAction(deleteTargetSlot: MutableState<TimetableSlot?>): () -> Unit =
    { deleteTargetSlot.value = null }
