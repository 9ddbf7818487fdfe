/*
 * Turns text typed in a field into a section count.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class ParseSectionCountAction(private val sectionCount: MutableState<Int>) : (String) -> Unit {
    override operator fun invoke(it: String) {
        // Numbers are clamped to 1..6, so "9" gives 6, and non-numeric text gives 2.
        sectionCount.value = it.toIntOrNull()?.let { it.coerceIn(1, 6) } ?: 2
    }
}
