package com.tormeria.schedule.ui.components

import G.e0_2
import android.webkit.WebView
import kotlin.jvm.internal.Lambda

/**
 * One button with two jobs: stop while a page is loading, reload otherwise.
 */
internal class BrowserScreenKt_BrowserScreen_2_1_1_1_1_8_1(private val isLoadingDelegate: e0_2, private val webViewInstanceDelegate: e0_2) : Lambda<Any?>(0), z1.a_2 {
    override fun invoke(): Any? {
        stopOrReload()
        return n1.k_2.a
    }

    fun stopOrReload() {
        // Reads the same loading flag as the icon chooser, so the action matches the icon being
        // shown.
        if (BrowserScreenKt.`BrowserScreen$lambda$13`(this.isLoadingDelegate)) {
            val webView: WebView? = BrowserScreenKt.`BrowserScreen$lambda$22`(this.webViewInstanceDelegate)
            // Does nothing when no WebView exists yet.
            if (webView != null) {
                webView.stopLoading()
            }
        } else {
            val webView: WebView? = BrowserScreenKt.`BrowserScreen$lambda$22`(this.webViewInstanceDelegate)
            if (webView != null) {
                webView.reload()
            }
        }
    }
}
