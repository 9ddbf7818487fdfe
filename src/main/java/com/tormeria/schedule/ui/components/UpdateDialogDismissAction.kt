package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

// Dismisses the update dialog.
internal fun updateDialogDismissAction(isUpdateDialogOpen: MutableState<Boolean>): () -> Unit =
    { isUpdateDialogOpen.value = false }
