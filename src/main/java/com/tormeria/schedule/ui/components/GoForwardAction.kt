/*
 * Click handler that steps the shared WebView forward one history entry.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** 前进操作 */
internal class GoForwardAction(
    private val webViewRef: MutableState<WebView?>,
) : () -> Unit {
    override fun invoke() {
        // Does nothing while no WebView is held.
        getWebView(webViewRef)?.goForward()
    }
}
