package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class ToggleWeekAction(private val isChecked: Boolean, private val w: Int, private val selectedWeeks: MutableState<Set<Int>>) : () -> Unit {
    override operator fun invoke() {
        // A true isChecked adds w and a false one removes it, so adding twice leaves one entry.
        selectedWeeks.value = if (isChecked) selectedWeeks.value + w else selectedWeeks.value - w
    }
}
