package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

// Stores the text typed into the rename field.
internal fun renameInputChange(renameSlotInput: MutableState<String>): (String) -> Unit =
    { renameSlotInput.value = it }
