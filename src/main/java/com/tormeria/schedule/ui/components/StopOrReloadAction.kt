/*
 * Click handler for the browser's stop-or-reload button. On each click it reads both the loading
 * flag and the WebView from shared Compose state, so it always acts on their current values.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * One button with two jobs: stop while a page is loading, reload otherwise.
 */
internal class StopOrReloadAction(private val isLoadingDelegate: MutableState<Boolean>, private val webViewInstanceDelegate: MutableState<WebView?>) : () -> Any? {
    /**
     * Returning Unit satisfies the () -> Any? type, so an instance can be passed wherever a plain
     * click lambda is expected.
     */
    override fun invoke(): Any? {
        stopOrReload()
        return Unit
    }

    fun stopOrReload() {
        // Reads the same loading flag as the icon chooser, so the action matches the icon being
        // shown.
        if (isLoading(this.isLoadingDelegate)) {
            val webView: WebView? = getWebView(this.webViewInstanceDelegate)
            // Does nothing when no WebView exists yet.
            if (webView != null) {
                webView.stopLoading()
            }
        } else {
            val webView: WebView? = getWebView(this.webViewInstanceDelegate)
            if (webView != null) {
                webView.reload()
            }
        }
    }
}
