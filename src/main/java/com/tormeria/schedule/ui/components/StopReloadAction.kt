/*
 * A single tap target that stops a page mid-load or reloads a finished one.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.runtime.MutableState

/** 停止重载操作 */
internal class StopReloadAction(
    private val isLoading: MutableState<Boolean>,
    private val webViewRef: MutableState<WebView?>,
) : () -> Unit {
    override fun invoke() {
        // Each branch does nothing while no WebView is held.
        if (isLoading(isLoading)) getWebView(webViewRef)?.stopLoading()
        else getWebView(webViewRef)?.reload()
    }
}
