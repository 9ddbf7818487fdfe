package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class ToggleWeekAction(private val select: Boolean, private val week: Int, private val selectedWeeks: MutableState<Set<Int>>) : () -> Unit {
    override operator fun invoke() {
        // A true select adds week and a false one removes it, so adding twice leaves one entry.
        selectedWeeks.value = if (select) selectedWeeks.value + week else selectedWeeks.value - week
    }
}
