/*
 * A no-argument callback that sets the shared dialog flag to true; nothing here sets it back to
 * false.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class OpenDeleteDialogAction(private val isDeleteDialogOpen: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        isDeleteDialogOpen.value = true
    }
}
