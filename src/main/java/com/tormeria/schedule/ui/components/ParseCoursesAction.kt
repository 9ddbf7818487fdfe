/*
 * Scrapes the course schedule from the page shown in the shared WebView. invoke reads the page's
 * HTML through injected script; onHtmlReceived drops null results and passes the rest to
 * parseHtml, which decodes the JSON string, runs parsePageHtml, and either publishes the courses
 * with all of them selected or shows a toast. parsePageHtml tries the table-based HTML parser
 * first and falls back to parsing the page's plain text.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.parser.HtmlParser
import com.tormeria.schedule.parser.TextParser
import org.jsoup.Jsoup

/**
 * 解析网页课程 → 注入 JS 获取 HTML → HtmlParser 解析
 */
internal class ParseCoursesAction(
    private val webViewState: MutableState<WebView?>,
    private val totalWeeks: Int,
    private val context: Context,
    private val parsedCoursesState: MutableState<List<ParsedCourseItem>?>,
    private val selectedIdsState: MutableState<Set<String>>
) : () -> Unit {

    override fun invoke() {
        // Does nothing when no WebView has been created yet.
        val wv = webViewState.value ?: return
        wv.evaluateJavascript(
            "(function() { return document.documentElement.outerHTML; })();"
        ) { html ->
            onHtmlReceived(totalWeeks, context, parsedCoursesState, selectedIdsState, html)
        }
    }

    companion object {
        /**
         * JS 返回 JSON-encoded HTML → 去引号 → Jsoup/HtmlParser 解析
         */
        fun onHtmlReceived(
            totalWeeks: Int,
            context: Context,
            parsedCoursesState: MutableState<List<ParsedCourseItem>?>,
            selectedIdsState: MutableState<Set<String>>,
            html: String?
        ) {
            // evaluateJavascript reports a null script result as the text null, so both forms mean
            // there is nothing to parse.
            if (html == null || html == "null") return
            parseHtml(totalWeeks, context, parsedCoursesState, selectedIdsState, html)
        }

        /** Parses a page's HTML, as the offline sheet's "解析 HTML" does too. */
        internal fun parsePageHtml(htmlDoc: String, totalWeeks: Int): List<ParsedCourseItem> {
            var result = HtmlParser.parseScheduleHtml(
                html = htmlDoc,
                maxWeek = totalWeeks
            )

            if (result.isEmpty()) {
                // Fallback when the table parser finds nothing: Jsoup strips the tags and the text
                // parser reads the visible text with the same week limit.
                val cleanedText = Jsoup.parse(htmlDoc).text()
                result = com.tormeria.schedule.parser.TextParser.parseScheduleText(
                    text = cleanedText,
                    maxWeeks = totalWeeks
                )
            }
            return result
        }

        private fun parseHtml(
            totalWeeks: Int,
            context: Context,
            parsedCoursesState: MutableState<List<ParsedCourseItem>?>,
            selectedIdsState: MutableState<Set<String>>,
            jsonString: String
        ) {
            try {
                val gson = Gson()
                // The script result is a JSON string literal with quotes and escapes, which Gson
                // turns back into raw HTML.
                val htmlDoc: String = gson.fromJson(jsonString, String::class.java)
                val result = parsePageHtml(htmlDoc, totalWeeks)

                if (result.isNotEmpty()) {
                    parsedCoursesState.value = result
                    // A fresh result starts with every course selected; repeated ids collapse into
                    // one entry.
                    selectedIdsState.value = result.map { it.id }.toSet()
                } else {
                    // On an empty result the previous parsed list and selection stay as they were.
                    Toast.makeText(
                        context,
                        "未在当前页面检测到课表表格，请先登录并进入「学生课表」页面",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    "抓取解析出错: ${e.message}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
