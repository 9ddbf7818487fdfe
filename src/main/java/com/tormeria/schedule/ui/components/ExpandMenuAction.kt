/*
 * Zero-argument callback that passes true to setMenuExpanded with the shared menu state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

class ExpandMenuAction(
    private val isMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setMenuExpanded(isMenuExpanded, true)
    }
}
