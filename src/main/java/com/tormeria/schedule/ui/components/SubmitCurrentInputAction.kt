/*
 * Zero-argument submit callback that reads the typed text through getInputUrl each time it is
 * invoked, not when constructed. It then passes that text, the keyboard controller (which may be
 * null) and the shared editing, input, current-URL and WebView states to navigateTo.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class SubmitCurrentInputAction(
    private val inputUrl: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val isEditingUrl: MutableState<Boolean>,
    private val currentUrl: MutableState<String>,
    private val webViewInstance: MutableState<WebView?>
) : () -> Unit {
    override fun invoke() {
        navigateTo(keyboardController, isEditingUrl, inputUrl, currentUrl, webViewInstance, getInputUrl(inputUrl))
    }
}
