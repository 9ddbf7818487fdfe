/*
 * Submit-key handler for the URL field that runs the same navigation as NavigateAction with the
 * typed URL.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/** 提交导航 */
internal class SubmitNavigation(
    private val inputUrl: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val webViewRef: MutableState<WebView?>,
) : (KeyboardActionScope) -> Unit {
    /**
     * The scope argument is ignored, and only the three stored holders drive the call.
     */
    override fun invoke(scope: KeyboardActionScope) {
        navigateTo(keyboardController, inputUrl, webViewRef, inputUrlValue(inputUrl))
    }
}
