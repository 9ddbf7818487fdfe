/*
 * Performs the same navigation as SubmitCurrentInputAction, but is typed as a KeyboardActionScope
 * receiver function so it fits keyboard action slots. The text is read through getInputUrl when
 * the key action fires, then passed with the keyboard controller and the four shared states to
 * navigateTo.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class SubmitInputUrlAction(
    private val inputUrl: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val isEditingUrl: MutableState<Boolean>,
    private val currentUrl: MutableState<String>,
    private val webViewInstance: MutableState<WebView?>
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        navigateTo(keyboardController, isEditingUrl, inputUrl, currentUrl, webViewInstance, getInputUrl(inputUrl))
    }
}
