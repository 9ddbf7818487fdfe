/*
 * Text-field change callback that writes each edited string into the shared URL input state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

/** 更新输入URL */
internal class UpdateInputUrl(
    private val inputUrl: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(url: String) {
        setInputUrl(inputUrl, url)
    }
}
