/*
 * Writes each typed tester code into the shared input state, then passes the same value to the
 * update callback.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

class TesterCodeChangeHandler(
    private val onUpdateTesterCode: (String) -> Unit,
    private val testerCodeInput: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        testerCodeInput.value = it
        onUpdateTesterCode(it)
    }
}
