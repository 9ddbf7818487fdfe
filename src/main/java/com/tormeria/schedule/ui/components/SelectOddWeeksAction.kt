/*
 * Replaces the whole selection with the odd weeks up to totalWeeks; for example, 5 gives {1, 3,
 * 5}, and earlier picks are dropped.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class SelectOddWeeksAction(private val totalWeeks: Int, private val selectedWeeks: MutableState<Set<Int>>) : () -> Unit {
    override operator fun invoke() {
        selectedWeeks.value = (1..totalWeeks).filter { it % 2 != 0 }.toSet()
    }
}
