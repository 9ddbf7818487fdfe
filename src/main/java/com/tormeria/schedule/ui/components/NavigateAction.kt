/*
 * Click action that navigates to whatever text the URL input holds at the moment it runs.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import android.webkit.WebView

/** 导航操作 */
internal class NavigateAction(
    private val inputUrl: MutableState<String>,
    private val keyboardController: SoftwareKeyboardController?,
    private val webViewRef: MutableState<WebView?>,
) : () -> Unit {
    override fun invoke() {
        // The input is read on every call rather than at construction, so later edits are picked
        // up.
        navigateTo(keyboardController, inputUrl, webViewRef, inputUrlValue(inputUrl))
    }
}
