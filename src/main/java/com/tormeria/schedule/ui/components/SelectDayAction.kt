/*
 * A callback tied to one day number, d, that stores d as the selected day when called.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class SelectDayAction(private val d: Int, private val day: MutableState<Int>) : () -> Unit {
    override operator fun invoke() {
        day.value = d
    }
}
