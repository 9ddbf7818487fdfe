/*
 * Forwards WebView progress and title callbacks into Compose state holders that the UI reads.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

/** WebView Chrome 客户端回调 */
class ChromeClient(
    private val progress: MutableFloatState,
    private val pageTitle: MutableState<String>,
) : WebChromeClient() {
    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int,
    ) {
        // WebView reports whole percentages from 0 to 100, so 45 becomes 0.45 on a 0–1 scale.
        setProgress(progress, newProgress / 100f)
    }

    override fun onReceivedTitle(
        view: WebView?,
        title: String?,
    ) {
        // A null title is skipped, which keeps the previous title.
        title?.let { setPageTitle(pageTitle, it) }
    }
}
