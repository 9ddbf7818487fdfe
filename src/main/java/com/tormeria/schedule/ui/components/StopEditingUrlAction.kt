/*
 * Zero-argument callback that passes false to setEditingUrl with the shared editing state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

class StopEditingUrlAction(
    private val isEditingUrl: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setEditingUrl(isEditingUrl, false)
    }
}
