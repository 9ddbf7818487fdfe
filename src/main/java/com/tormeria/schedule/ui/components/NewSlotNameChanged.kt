/*
 * Copies each edited text from the input field into the shared state holding the new slot name.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class NewSlotNameChanged(
    private val newSlotNameInput: MutableState<String>,
) : Function1<String, Unit> {
    override operator fun invoke(it: String) {
        newSlotNameInput.value = it
    }
}
