/*
 * Puts a JavaScript-enabled WebView into Compose and turns its client callbacks into plain lambdas
 * for the caller. The two halves of the file share one thing, the WebView's tag: onPageFinished
 * stores a script result there, and parseCurrentPage later reads it, decodes it and runs the
 * course parsers. Because the factory runs only when the view is first created, later calls with a
 * different url do not reload it. A caller has to wait for a page to finish, and for its script
 * result to arrive asynchronously, before parseCurrentPage can return anything.
 */
package com.tormeria.schedule.ui.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.parser.HtmlParser
import com.tormeria.schedule.parser.TextParser
import org.jsoup.Jsoup

/**
 * BrowserParserDialog's page: a WebView with JavaScript that loads url once, when it is created,
 * and reports loading, progress (0..1), title and back/forward availability. After each finished
 * page it reads the page's HTML into the view's tag, for parseCurrentPage.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun WebContainer(
    url: String,
    onLoadingChange: (Boolean) -> Unit,
    onProgressChange: (Float) -> Unit,
    onTitleChange: (String) -> Unit,
    onNavigationChange: (Boolean, Boolean) -> Unit,
    onWebViewReady: (WebView) -> Unit,
    modifier: Modifier = Modifier
) {
    AndroidView(
        factory = { ctx ->
            WebView(ctx).apply {
                settings.javaScriptEnabled = true
                // DOM storage is on so that pages relying on localStorage or sessionStorage work.
                settings.domStorageEnabled = true
                webViewClient = object : WebViewClient() {
                    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                        onLoadingChange(true)
                    }

                    override fun onPageFinished(view: WebView, url: String?) {
                        onLoadingChange(false)
                        // Runs at the end of every load, so the caller's back and forward buttons
                        // follow the history as each page completes.
                        onNavigationChange(view.canGoBack(), view.canGoForward())
                        // The result is the HTML as a JSON string literal.
                        view.evaluateJavascript("document.documentElement.outerHTML") { view.tag = it }
                    }
                }
                webChromeClient = object : WebChromeClient() {
                    override fun onProgressChanged(view: WebView, newProgress: Int) {
                        // WebView reports progress as 0 to 100, and float division maps it onto
                        // 0..1; for example, 45 becomes 0.45f.
                        onProgressChange(newProgress / 100f)
                    }

                    override fun onReceivedTitle(view: WebView, title: String?) {
                        // A null title is dropped, so the caller keeps the last title it was
                        // given.
                        title?.let(onTitleChange)
                    }
                }
                loadUrl(url)
                // The caller receives the view only after the first load has started.
                onWebViewReady(this)
            }
        },
        modifier = modifier
    )
}

/**
 * Parses the HTML WebContainer read from the page last finished in webView, as ParseCoursesAction
 * does: the table parser first, the page's text as the fallback. Null when no HTML has been read
 * yet or no course is found, so the dialog keeps showing the page.
 */
internal fun parseCurrentPage(webView: WebView?, url: String): List<ParsedCourseItem>? {
    // The tag is unset until a page has finished and its script callback has run, so a call made
    // before that returns null.
    val json = webView?.tag as? String ?: return null
    // evaluateJavascript yields the bare text null when the script produced no value.
    if (json == "null") return null
    // Gson unwraps the JSON string literal and undoes escapes such as \" and \n, which leaves the
    // raw markup.
    val html = Gson().fromJson(json, String::class.java)
    // Jsoup text() strips the tags, so the fallback text parser sees only the page's visible
    // words.
    val courses = HtmlParser.parseScheduleHtml(html).ifEmpty { TextParser.parseScheduleText(Jsoup.parse(html).text()) }
    return courses.ifEmpty { null }
}
