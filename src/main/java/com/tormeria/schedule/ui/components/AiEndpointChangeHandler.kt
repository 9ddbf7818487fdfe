/*
 * Copies each edited endpoint string into the shared input state, then passes the same string
 * straight to the update callback.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

class AiEndpointChangeHandler(
    private val onUpdateAiApiEndpoint: (String) -> Unit,
    private val aiEndpointInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        aiEndpointInput.value = it
        onUpdateAiApiEndpoint(it)
    }
}
