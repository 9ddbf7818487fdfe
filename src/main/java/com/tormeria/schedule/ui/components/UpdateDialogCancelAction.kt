package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

// Closes the update dialog.
internal fun updateDialogCancelAction(isUpdateDialogOpen: MutableState<Boolean>): () -> Unit =
    { isUpdateDialogOpen.value = false }
