/*
 * Zero-argument callback that passes false to setMenuExpanded with the shared menu state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

class CollapseMenuAction(
    private val isMenuExpanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setMenuExpanded(isMenuExpanded, false)
    }
}
