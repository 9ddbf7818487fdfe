/*
 * A no-argument callback that empties the shared week selection by assigning a new empty set.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class ClearWeeksAction(private val selectedWeeks: MutableState<Set<Int>>) : () -> Unit {
    override operator fun invoke() {
        selectedWeeks.value = emptySet()
    }
}
