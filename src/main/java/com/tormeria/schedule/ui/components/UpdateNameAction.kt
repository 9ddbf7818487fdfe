/*
 * A text-change callback that copies each edit into the name state exactly as typed, without
 * trimming.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class UpdateNameAction(private val name: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(it: String) {
        name.value = it
    }
}
