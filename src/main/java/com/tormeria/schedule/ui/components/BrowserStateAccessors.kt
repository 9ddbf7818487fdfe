/*
 * Wraps reads and writes of Compose state holders as plain functions and turns raw address-bar
 * text into a URL to load. The first navigateTo normalizes the input, stores it in the input-URL
 * state and asks the current WebView to load it. The second, for an editable address bar, leaves
 * edit mode, delegates to the first, then copies the stored URL into the current-URL state.
 * Writing these states recomposes whatever reads them.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.tormeria.schedule.model.ParsedCourseItem
import java.net.URLEncoder

// Readers and setters of the browsers' remembered state, used by the browser helper classes.
internal fun isLoading(state: MutableState<Boolean>): Boolean = state.value
internal fun canGoBack(state: MutableState<Boolean>): Boolean = state.value
internal fun canGoForward(state: MutableState<Boolean>): Boolean = state.value
internal fun getWebView(state: MutableState<WebView?>): WebView? = state.value
internal fun getCurrentUrl(state: MutableState<String>): String = state.value
internal fun getInputUrl(state: MutableState<String>): String = state.value
internal fun inputUrlValue(state: MutableState<String>): String = state.value
/**
 * A float state is read through floatValue, which avoids boxing, matching how setProgress writes
 * it.
 */
internal fun progressValue(state: MutableFloatState): Float = state.floatValue
internal fun selectedIdsOf(state: MutableState<Set<String>>): Set<String> = state.value
internal fun setIsLoading(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setCanGoBack(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setCanGoForward(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setMenuExpanded(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setEditingUrl(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setInputUrl(state: MutableState<String>, value: String) { state.value = value }
internal fun setPageTitle(state: MutableState<String>, value: String) { state.value = value }
internal fun setProgress(state: MutableFloatState, value: Float) { state.floatValue = value }
internal fun setParsedCourses(state: MutableState<List<ParsedCourseItem>?>, value: List<ParsedCourseItem>?) { state.value = value }

/**
 * Opens the typed input as BrowserScreen's address bar does: blank input is ignored; input without
 * a scheme is opened as a domain when it has a dot and no spaces, and otherwise searched on Baidu.
 * The address field shows the normalized URL.
 */
internal fun navigateTo(
    keyboardController: SoftwareKeyboardController?,
    inputUrl: MutableState<String>,
    webViewRef: MutableState<WebView?>,
    input: String
) {
    // Trimming first means surrounding spaces neither count as content nor fail the
    // dot-and-no-space domain test below.
    var url = input.trim()
    if (url.isBlank()) return
    // The keyboard is hidden only after the blank check, so an empty submit leaves it open; a null
    // controller is skipped.
    keyboardController?.hide()
    if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) {
        url = if (url.contains(".") && !url.contains(" ")) "https://$url" else "https://www.baidu.com/s?wd=${URLEncoder.encode(url, "UTF-8")}"
    }
    inputUrl.value = url
    // If no WebView is attached yet, the address field still updates but nothing loads.
    webViewRef.value?.loadUrl(url)
}

/**
 * The same for an address bar with an edit mode: it also leaves edit mode and records the URL as
 * the current one.
 */
internal fun navigateTo(
    keyboardController: SoftwareKeyboardController?,
    isEditingUrl: MutableState<Boolean>,
    inputUrl: MutableState<String>,
    currentUrl: MutableState<String>,
    webViewInstance: MutableState<WebView?>,
    input: String
) {
    // isBlank already covers whitespace-only input, so edit mode stays on when nothing would load.
    if (input.isBlank()) return
    isEditingUrl.value = false
    navigateTo(keyboardController, inputUrl, webViewInstance, input)
    currentUrl.value = inputUrl.value
}
