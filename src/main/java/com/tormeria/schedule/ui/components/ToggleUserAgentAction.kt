/*
 * Switches the in-app browser between desktop and mobile user-agent strings on each click, keeping
 * the mode in shared Compose state. It updates the WebView's settings, reloads the page and
 * reports the new mode in a short toast.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.MutableState

/**
 * Invoking an instance runs the toggle and returns Unit, so it fits any () -> Any? click
 * parameter.
 */
internal class ToggleUserAgentAction(private val context: Context, private val isDesktopModeDelegate: MutableState<Boolean>, private val webViewInstanceDelegate: MutableState<WebView?>) : () -> Any? {
    override fun invoke(): Any? {
        toggleUserAgent()
        return Unit
    }

    fun toggleUserAgent() {
        // The flag is flipped first. Every later read of it sees the new mode, so the UA string
        // and the toast both match it.
        this.isDesktopModeDelegate.value = !this.isDesktopModeDelegate.value
        val webView: WebView? = getWebView(this.webViewInstanceDelegate)
        // settings is null exactly when no WebView is present, and the check below relies on that.
        val settings: WebSettings? = if (webView != null) webView.settings else null
        // With no WebView, the UA is left untouched and there is no reload, but the flag still
        // flips and the toast still shows.
        if (settings != null) {
            settings.userAgentString = if (this.isDesktopModeDelegate.value) CHROME_DESKTOP_UA else CHROME_MOBILE_UA
        }
        // The reload makes the current page fetch again with the new UA string.
        val reloadView: WebView? = getWebView(this.webViewInstanceDelegate)
        if (reloadView != null) {
            reloadView.reload()
        }
        Toast.makeText(this.context, if (this.isDesktopModeDelegate.value) "已切换为电脑版 UA" else "已切换为手机版 UA", Toast.LENGTH_SHORT).show()
    }
}
