package com.tormeria.schedule.ui.components

import G.e0_2
import android.content.Context
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class BrowserScreenKt_BrowserScreen_2_1_1_1_1_6(private val context: Context, private val isDesktopModeDelegate: e0_2, private val webViewInstanceDelegate: e0_2) : Lambda<Any?>(0), z1.a_2 {
    override fun invoke(): Any? {
        toggleUserAgent()
        return n1.k_2.a
    }

    fun toggleUserAgent() {
        // The flag is flipped first. Every later read of it sees the new mode, so the UA string
        // and the toast both match it.
        BrowserScreenKt.`BrowserScreen$lambda$20`(this.isDesktopModeDelegate, !BrowserScreenKt.`BrowserScreen$lambda$19`(this.isDesktopModeDelegate))
        val webView: WebView? = BrowserScreenKt.`BrowserScreen$lambda$22`(this.webViewInstanceDelegate)
        val settings: WebSettings? = if (webView != null) webView.settings else null
        // With no WebView, the UA is left untouched and there is no reload, but the flag still
        // flips and the toast still shows.
        if (settings != null) {
            settings.userAgentString = if (BrowserScreenKt.`BrowserScreen$lambda$19`(this.isDesktopModeDelegate)) "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Safari/537.36" else "Mozilla/5.0 (Linux; Android 14; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Mobile Safari/537.36"
        }
        // The reload makes the current page fetch again with the new UA string.
        val reloadView: WebView? = BrowserScreenKt.`BrowserScreen$lambda$22`(this.webViewInstanceDelegate)
        if (reloadView != null) {
            reloadView.reload()
        }
        // A duration of 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, if (BrowserScreenKt.`BrowserScreen$lambda$19`(this.isDesktopModeDelegate)) "已切换为电脑版 UA" else "已切换为手机版 UA", 0).show()
    }
}
