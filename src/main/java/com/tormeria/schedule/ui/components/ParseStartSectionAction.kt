/*
 * Turns text typed in a field into a start section.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class ParseStartSectionAction(private val startSection: MutableState<Int>) : (String) -> Unit {
    override operator fun invoke(it: String) {
        // Numbers are clamped to 1..12, so "0" gives 1, and blank text gives 1.
        startSection.value = it.toIntOrNull()?.let { it.coerceIn(1, 12) } ?: 1
    }
}
