package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.TimetableSlot

// Closes the rename dialog.
internal fun renameDismissAction(renameTargetSlot: MutableState<TimetableSlot?>): () -> Unit =
    { renameTargetSlot.value = null }
