/*
 * Grabs the current page's HTML from the shared WebView and parses it into courses with
 * TimetableParser. It then fills parsedCourses with the result and selects every course by id. An
 * empty result or a parse error is reported with a toast and leaves the state unchanged.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.tormeria.schedule.data.local.CourseEntity
import com.tormeria.schedule.parser.TimetableParser

internal class ExtractHtmlAction(
    private val webViewInstance: MutableState<WebView?>,
    private val totalWeeks: Int,
    private val context: Context,
    private val parsedCourses: MutableState<List<CourseEntity>?>,
    private val selectedIds: MutableState<Set<String>>
) : () -> Unit {
    override fun invoke() {
        // Does nothing until the WebView has been created and stored.
        val wv = webViewInstance.value ?: return
        // The result arrives asynchronously as a JSON-encoded string literal, or as the text null
        // when the script yields nothing.
        wv.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();") { html ->
            onHtmlReceived(
                totalWeeks = totalWeeks,
                context = context,
                parsedCourses = parsedCourses,
                selectedIds = selectedIds,
                html = html
            )
        }
    }

    private companion object {
        private fun onHtmlReceived(
            totalWeeks: Int,
            context: Context,
            parsedCourses: MutableState<List<CourseEntity>?>,
            selectedIds: MutableState<Set<String>>,
            html: String?
        ) {
            if (html != null && html != "null") {
                parseCourses(totalWeeks, context, parsedCourses, selectedIds, html)
            }
        }

        private fun parseCourses(
            totalWeeks: Int,
            context: Context,
            parsedCourses: MutableState<List<CourseEntity>?>,
            selectedIds: MutableState<Set<String>>,
            html: String?
        ) {
            try {
                // Parse into CourseEntity using Gson JSON string unescape first
                val unescaped = Gson().fromJson(html, String::class.java)
                val courses = TimetableParser.parse(unescaped, totalWeeks)
                if (courses.isNotEmpty()) {
                    parsedCourses.value = courses
                    // Every parsed course starts selected, and repeated ids collapse into a single
                    // set entry.
                    selectedIds.value = courses.map { it.id }.toSet()
                } else {
                    Toast.makeText(context, "未在当前页面检测到课表，请在网上大厅中进入「学生课表」页面后再点击抓取", Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // Exceptions from either the unescape or the parser end here, so parsedCourses and
                // selectedIds keep their old values.
                Toast.makeText(context, "抓取解析出错: ${e.message}", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
