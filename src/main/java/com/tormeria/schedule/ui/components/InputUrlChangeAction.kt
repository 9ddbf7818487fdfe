/*
 * Text-change callback forwarding every new value unchanged to setInputUrl with the shared input
 * state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

class InputUrlChangeAction(
    private val inputUrl: MutableState<String>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        setInputUrl(inputUrl, newValue)
    }
}
