/*
 * Mirrors WebView load progress and page titles into the Compose states passed to the constructor.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

class BrowserChromeClient(
    private val progress: MutableFloatState,
    private val pageTitle: MutableState<String>
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // Scales the 0–100 percentage to a 0..1 fraction. For example, 45 becomes 0.45.
        progress.floatValue = newProgress / 100f
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        // Null, blank and about:blank titles leave the previously stored title in place.
        if (title != null && title != "about:blank" && !title.isBlank()) {
            pageTitle.value = title
        }
    }
}
