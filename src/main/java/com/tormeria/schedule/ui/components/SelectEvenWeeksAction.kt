/*
 * Replaces the whole selection with the even weeks up to totalWeeks; for example, 5 gives {2, 4},
 * and earlier picks are dropped.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class SelectEvenWeeksAction(private val totalWeeks: Int, private val selectedWeeks: MutableState<Set<Int>>) : () -> Unit {
    override operator fun invoke() {
        selectedWeeks.value = (1..totalWeeks).filter { it % 2 == 0 }.toSet()
    }
}
