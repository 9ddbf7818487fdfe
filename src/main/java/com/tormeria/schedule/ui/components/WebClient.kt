/*
 * Mirrors WebView navigation events into Compose state. A page start sets loading, and a finish
 * clears it and records the title. Both events update the address text when a URL is given, and
 * both refresh back/forward availability.
 */
package com.tormeria.schedule.ui.components

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.MutableState

/** WebView 客户端回调 */
open class WebClient(
    private val isLoading: MutableState<Boolean>,
    private val inputUrl: MutableState<String>,
    private val canGoBack: MutableState<Boolean>,
    private val canGoForward: MutableState<Boolean>,
    private val pageTitle: MutableState<String>,
) : WebViewClient() {
    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        setIsLoading(isLoading, true)
        url?.let { setInputUrl(inputUrl, it) }
        // The back and forward flags are recomputed at both start and finish, and a null view
        // counts as false.
        setCanGoBack(canGoBack, view?.canGoBack() == true)
        setCanGoForward(canGoForward, view?.canGoForward() == true)
    }

    override fun onPageFinished(
        view: WebView?,
        url: String?,
    ) {
        setIsLoading(isLoading, false)
        // Falls back to 教务系统 when the view or its title is null.
        setPageTitle(pageTitle, view?.title ?: "教务系统")
        url?.let { setInputUrl(inputUrl, it) }
        setCanGoBack(canGoBack, view?.canGoBack() == true)
        setCanGoForward(canGoForward, view?.canGoForward() == true)
    }

    /**
     * Returning false lets the WebView load every link itself.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean = false
}
