/*
 * A callable that closes the create-slot dialog by clearing its shared open flag and changes no
 * other state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

class CloseCreateSlotDialogAction(
    private val isCreateSlotDialogOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
                                    isCreateSlotDialogOpen.value = false
    }
}
