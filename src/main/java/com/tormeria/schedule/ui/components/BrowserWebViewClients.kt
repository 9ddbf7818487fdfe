/*
 * Two WebView clients that push page events into shared Compose state. ParserWebViewClient passes
 * the same state holders on to WebClient and also records each finished page's URL.
 * BrowserWebViewClient only forwards its constructor arguments and adds no behaviour of its own.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * WebClient's callbacks, and the finished page's URL is also kept as the current one.
 */
internal open class ParserWebViewClient(
    isLoadingState: MutableState<Boolean>,
    private val currentUrlState: MutableState<String>,
    inputUrlState: MutableState<String>,
    canGoBackState: MutableState<Boolean>,
    canGoForwardState: MutableState<Boolean>,
    pageTitleState: MutableState<String>
) : WebClient(isLoadingState, inputUrlState, canGoBackState, canGoForwardState, pageTitleState) {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Calling super first runs WebClient's own finished-page handling before this URL update.
        super.onPageFinished(view, url)
        // A null URL leaves the previous current URL in place.
        url?.let { currentUrlState.value = it }
    }
}

/**
 * The client BrowserWebViewFactory attaches: the same callbacks as ParserWebViewClient.
 */
internal class BrowserWebViewClient(
    context: Context,
    isLoading: MutableState<Boolean>,
    currentUrl: MutableState<String>,
    inputUrl: MutableState<String>,
    canGoBack: MutableState<Boolean>,
    canGoForward: MutableState<Boolean>,
    pageTitle: MutableState<String>
) : ParserWebViewClient(isLoading, currentUrl, inputUrl, canGoBack, canGoForward, pageTitle)
