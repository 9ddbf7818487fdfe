/*
 * Hosts BrowserParserDialog in a bare ComponentActivity that Robolectric builds, and drives its
 * WebView without loading any page. The shadow WebView keeps the clients the dialog installed and
 * the callback of its last evaluateJavascript call. The tests invoke these directly in place of
 * page events. The dialog is composed only while shown is true, so tearDown removes it by clearing
 * that state before it destroys the activity. The last test calls WebViewFactory on its own, with
 * bare state holders and no activity.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tormeria.schedule.findWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The parser dialog's browser and the GoogleBrowserView's WebView factory (job 12). */
@RunWith(RobolectricTestRunner::class)
class BrowserParserDialogTest {
    @get:Rule val rule = createEmptyComposeRule()
    /**
     * Built with the test instance but set up only in open(), so a test that never calls open
     * leaves it uncreated.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java)
    /**
     * This is Compose state, so clearing it in tearDown recomposes the activity without the
     * dialog.
     */
    private var shown by mutableStateOf(false)
    /**
     * Counts onDismiss calls: the back test expects 0 after the first press and 1 after the
     * second.
     */
    private var dismissed = 0

    private fun open() {
        shown = true
        activity.setup().get().setContent {
            if (shown) BrowserParserDialog(totalWeeks = 20, initialUrl = "https://jw.example.edu.cn/", onDismiss = { dismissed++ }, onSaveCourses = { _, _ -> })
        }
        // Lets the dialog window appear so that dialog() and webView() can find it.
        rule.waitForIdle()
    }

    @After
    fun tearDown() {
        // The host closes the dialog first: a dialog window left open keeps Compose from going idle
        // in the next test.
        if (shown) {
            shown = false
            rule.waitForIdle()
            activity.pause().stop().destroy()
        }
    }

    /**
     * The cast gives access to onBackPressedDispatcher, which the back test presses.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as ComponentDialog

    /**
     * Searches the dialog window's view tree, not the activity's, since the WebView lives in the
     * dialog.
     */
    private fun webView(): WebView = findWebView(dialog().window!!.decorView) ?: error("no WebView in the dialog")

    @Test
    fun backLeavesTheExtractedListBeforeClosingTheDialog() {
        open()
        val web = webView()
        val page = "<table><tr><th>节次</th><th>星期一</th><th>星期二</th></tr>" +
            "<tr><td>1-2节</td><td>高等数学<br>张三<br>1-16周</td><td>大学英语<br>李四<br>1-8周</td></tr></table>"
        rule.runOnUiThread {
            // Firing onPageFinished on the recorded client lets the dialog evaluate its page
            // script. The result is then handed to the recorded callback.
            shadowOf(web).webViewClient.onPageFinished(web, "https://jw.example.edu.cn/")
            // Gson encodes the HTML as a quoted, escaped JSON string, the form evaluateJavascript
            // returns for a string value. The table has two weekday columns and one section row,
            // so two courses are expected.
            shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(page))
        }
        rule.onNodeWithContentDescription("提取").performClick()
        rule.onNodeWithText("提取到 2 门课程").assertExists()

        // The first back only leaves the extracted list; onDismiss has not run yet.
        rule.runOnUiThread { dialog().onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        rule.onNodeWithText("提取到 2 门课程").assertDoesNotExist()
        assertEquals(0, dismissed)

        rule.runOnUiThread { dialog().onBackPressedDispatcher.onBackPressed() }
        rule.waitForIdle()
        assertEquals(1, dismissed)
    }

    @Test
    fun theAddressBarFollowsThePageNavigatedTo() {
        open()
        rule.onNode(hasSetTextAction()).performTextReplacement("jw.example.edu.cn/kb")
        rule.onNode(hasSetTextAction()).performImeAction()
        val web = webView()
        assertEquals("https://jw.example.edu.cn/kb", shadowOf(web).lastLoadedUrl)

        // After the title callback, the bar still shows the loaded address, not the received
        // title.
        rule.runOnUiThread { shadowOf(web).webChromeClient.onReceivedTitle(web, "学生课表") }
        rule.waitForIdle()
        rule.onNodeWithText("https://jw.example.edu.cn/kb").assertExists()
    }

    @Test
    fun theFactoryBlocksScriptsOverPlainHttpOnSecurePages() {
        // The factory takes the initial URL and eight state holders and returns a function of a
        // Context. Here it is called with the application context.
        val web = WebViewFactory("https://jw.example.edu.cn/", mutableStateOf(null), mutableStateOf(false), mutableStateOf(""),
            mutableStateOf(""), mutableStateOf(false), mutableStateOf(false), mutableStateOf(""), mutableFloatStateOf(0f))(ApplicationProvider.getApplicationContext())
        // Compatibility mode lets a secure page load some insecure passive content but not
        // insecure scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, web.settings.mixedContentMode)
        // The factory wrote Compose state outside a composition: its apply notification is left to
        // run here, not dropped with the main looper's queue at the end of the test.
        rule.waitForIdle()
    }
}
