/*
 * Replaces the selection with every week from 1 to totalWeeks; a totalWeeks below 1 gives an empty
 * set.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class SelectAllWeeksAction(private val totalWeeks: Int, private val selectedWeeks: MutableState<Set<Int>>) : () -> Unit {
    override operator fun invoke() {
        selectedWeeks.value = (1..totalWeeks).toSet()
    }
}
