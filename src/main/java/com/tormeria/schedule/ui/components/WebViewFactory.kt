/*
 * Builds the WebView for a Compose AndroidView factory. It publishes the view into shared state,
 * enables script and storage, and wires its clients to update the loading, URL, navigation, title
 * and progress states before it loads the first URL.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/**
 * 创建配好 JS 的 WebView (Compose Lambda)
 */
internal class WebViewFactory(
    private val initialUrl: String,
    private val webViewState: MutableState<WebView?>,
    private val isLoadingState: MutableState<Boolean>,
    private val currentUrlState: MutableState<String>,
    private val inputUrlState: MutableState<String>,
    private val canGoBackState: MutableState<Boolean>,
    private val canGoForwardState: MutableState<Boolean>,
    private val pageTitleState: MutableState<String>,
    private val progressState: MutableFloatState
) : (Context) -> WebView {

    override fun invoke(ctx: Context): WebView {
        val wv = WebView(ctx).apply {
            // Published at once so other actions, such as ParseCoursesAction, can reach this view
            // through webViewState.
            webViewState.value = this

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
            settings.builtInZoomControls = true
            settings.displayZoomControls = false
            // Compatibility mode, as in the other browsers: an HTTPS page gets no script over plain HTTP.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // Keeps the platform's default agent and appends a suffix, so sites still see a normal
            // browser string.
            settings.userAgentString = settings.userAgentString + " WakeUpNativeBrowser/1.0"

            webViewClient = ParserWebViewClient(
                isLoadingState = isLoadingState,
                currentUrlState = currentUrlState,
                inputUrlState = inputUrlState,
                canGoBackState = canGoBackState,
                canGoForwardState = canGoForwardState,
                pageTitleState = pageTitleState
            )

            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    // Progress arrives as 0 to 100 and is stored as a fraction, so 45 becomes
                    // 0.45f.
                    progressState.floatValue = newProgress / 100f
                }

                override fun onReceivedTitle(view: WebView?, title: String?) {
                    // A null title is ignored, which keeps the last title shown.
                    title?.let { pageTitleState.value = it }
                }
            }

            // Loaded last, after both clients are attached, so the first page's events reach them.
            loadUrl(initialUrl)
        }
        return wv
    }
}
