/*
 * Action bound at construction to one fixed URL, which it passes to the shared navigation helper.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

/** 导航到指定 URL */
internal class NavigateToUrl(
    private val url: String,
    private val keyboardController: SoftwareKeyboardController?,
    private val inputUrl: MutableState<String>,
    private val webViewRef: MutableState<WebView?>,
) : () -> Unit {
    override fun invoke() {
        // Unlike NavigateAction, the destination is the constructor's url, so the typed text is
        // not used as the target.
        navigateTo(keyboardController, inputUrl, webViewRef, url)
    }
}
