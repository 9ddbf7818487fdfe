/*
 * Builds the configured WebView for the in-app browser, as a function from Context to WebView. It
 * first stores the new view in webViewInstance, so that other code can reach it later;
 * ExtractHtmlAction reads it from there. It then sets up cookies, debugging and page settings.
 * Next it attaches a BrowserWebViewClient and a BrowserChromeClient, which write loading,
 * navigation, title and progress into the shared Compose states. The start page comes from
 * currentUrl and is loaded last, after both clients are attached.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

internal class BrowserWebViewFactory(
    private val webViewInstance: MutableState<WebView?>,
    private val isDesktopMode: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val currentUrl: MutableState<String>,
    private val inputUrl: MutableState<String>,
    private val canGoBack: MutableState<Boolean>,
    private val canGoForward: MutableState<Boolean>,
    private val pageTitle: MutableState<String>,
    private val progress: MutableFloatState
) : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        return WebView(ctx).apply {
            // Stored before configuration, so this instance is the one that later calls such as
            // evaluateJavascript act on.
            webViewInstance.value = this
            setBackgroundColor(android.graphics.Color.WHITE)
            setLayerType(android.view.View.LAYER_TYPE_HARDWARE, null)
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(this, true)

            // Remote DevTools debugging is turned on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (ctx.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )

            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                cacheMode = WebSettings.LOAD_DEFAULT
                loadWithOverviewMode = true
                useWideViewPort = true
                builtInZoomControls = true
                displayZoomControls = false
                setSupportZoom(true)
                allowFileAccess = false
                allowContentAccess = true
                javaScriptCanOpenWindowsAutomatically = true
                setSupportMultipleWindows(false)
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                safeBrowsingEnabled = true
                
                // The user agent is chosen once, at creation, so changing isDesktopMode later does
                // not alter this view's agent string.
                userAgentString = if (isDesktopMode.value) CHROME_DESKTOP_UA else CHROME_MOBILE_UA
            }

            webViewClient = BrowserWebViewClient(
                context = ctx,
                isLoading = isLoading,
                currentUrl = currentUrl,
                inputUrl = inputUrl,
                canGoBack = canGoBack,
                canGoForward = canGoForward,
                pageTitle = pageTitle
            )

            webChromeClient = BrowserChromeClient(
                progress = this@BrowserWebViewFactory.progress,
                pageTitle = pageTitle
            )

            // Loaded last so that the first navigation already reports through both clients.
            loadUrl(currentUrl.value)
        }
    }
}
