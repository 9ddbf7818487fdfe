/*
 * Drives the browser dialog through MainActivity. Each test seeds storage through
 * ScheduleRepository, launches through MainActivityRule and opens the dialog. For imports, a test
 * feeds the page HTML to the script callback of the WebView found in the dialog's window. The
 * tests check which URL loads, how grabbed courses are listed, ticked and saved, the message when
 * nothing is recognized, and the user-agent switch.
 */
package com.tormeria.schedule.ui

import android.app.Application
import android.webkit.WebView
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tormeria.schedule.findWebView
import com.tormeria.schedule.MainActivityRule
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.ui.components.CHROME_DESKTOP_UA
import com.tormeria.schedule.ui.components.CHROME_MOBILE_UA
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * The in-app browser as the main screen's "教务抓取" button opens it. Robolectric's WebView runs no
 * page, so a test hands the import button's script callback the HTML the page would return.
 */
@RunWith(RobolectricTestRunner::class)
class BrowserScreenTest {
    /**
     * The empty compose rule has no activity of its own, so MainActivityRule can launch one after
     * storage has been seeded.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * A new repository is built on every access: tests write through one before launch and read
     * through another after, so what they check is the stored state.
     */
    private val repo get() = ScheduleRepository(app)
    @get:Rule
    val main = MainActivityRule()

    private fun openBrowser() {
        // The waits after launch and after the click let the dialog exist before webView()
        // searches for it.
        main.launch()
        rule.waitForIdle()
        rule.onNodeWithContentDescription("教务抓取").performClick()
        rule.waitForIdle()
    }

    /** The browser is a Compose Dialog: its WebView sits in the dialog's window. */
    private fun webView(): WebView =
        findWebView(ShadowDialog.getLatestDialog().window!!.decorView) ?: error("no WebView in the browser dialog")

    /** Clicks "导入课表" and answers its script with [html], JSON-quoted as evaluateJavascript gives it. */
    private fun grab(html: String) {
        rule.onNode(hasText("导入课表"), useUnmergedTree = true).performClick()
        rule.waitForIdle()
        val web = webView()
        // Confirms that the import asked the page for its whole outerHTML before the recorded
        // callback is used.
        assertEquals("document.documentElement.outerHTML", shadowOf(web).lastEvaluatedJavascript)
        // evaluateJavascript hands back its result as a JSON value, so the HTML is JSON-quoted.
        // The callback is invoked on the UI thread.
        rule.runOnUiThread { shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(Gson().toJson(html)) }
        rule.waitForIdle()
    }

    /**
     * Two courses in the 第1-2节 row of a seven-day grid, under 星期一 and 星期三.
     */
    private val timetablePage = """
        <html><body><table>
          <tr><th>节次</th><th>星期一</th><th>星期二</th><th>星期三</th><th>星期四</th><th>星期五</th><th>星期六</th><th>星期日</th></tr>
          <tr><td>第1-2节</td><td>《高等数学》张三 1-20周 教一101</td><td></td><td>《大学英语》李四 1-20周 教二202</td><td></td><td></td><td></td><td></td></tr>
        </table></body></html>
    """.trimIndent()

    @Test
    fun theBrowserOpensOnTheSavedSchoolUrl() {
        // The URL is saved before launch so the browser finds it when it opens.
        repo.saveDefaultSchoolUrl("https://jwxt.example.edu.cn/jsxsd/")
        openBrowser()
        rule.onNodeWithText("https://jwxt.example.edu.cn/jsxsd/").assertExists()
        assertEquals("https://jwxt.example.edu.cn/jsxsd/", shadowOf(webView()).lastLoadedUrl)
    }

    @Test
    fun withoutASavedSchoolUrlTheBrowserOpensTheBuiltInDefault() {
        openBrowser()
        rule.onNodeWithText("https://ehall.nwafu.edu.cn").assertExists()
        assertEquals("https://ehall.nwafu.edu.cn", shadowOf(webView()).lastLoadedUrl)
    }

    /** Every recognized course starts ticked; "导入" saves only the ticked ones and closes the browser. */
    @Test
    fun aGrabbedTimetableIsListedTickedAndImportingPutsTheTickedCoursesOnTheGrid() {
        // Emptying the grid first means the stored list afterwards holds only what the import
        // saved.
        repo.updateActiveSlotCourses(emptyList())
        openBrowser()
        grab(timetablePage)
        rule.onNodeWithText("识别到 2 门课程").assertExists()
        // Only toggleables inside a dialog are counted, so controls elsewhere on the main screen
        // are left out.
        val boxes = rule.onAllNodes(isToggleable() and hasAnyAncestor(isDialog()))
        boxes.assertCountEquals(2)
        boxes[0].assertIsOn()
        boxes[1].assertIsOn()

        // Unticking the second box leaves 大学英语 out of the import.
        boxes[1].performClick()
        rule.waitForIdle()
        rule.onNodeWithText("导入").performClick()
        rule.waitForIdle()
        assertEquals("已导入课程", ShadowToast.getTextOfLatestToast())
        // The absence of any 导入课表 node shows that the browser dialog has closed.
        rule.onAllNodesWithText("导入课表", useUnmergedTree = true).assertCountEquals(0)
        rule.onNodeWithText("高等数学").assertExists()
        rule.onNodeWithText("大学英语").assertDoesNotExist()
        val saved = repo.getActiveSlot().courses.single()
        // 1-20周 gives weeks 1 to 20, the row label gives start 1 and count 2, and 星期一 gives day 1.
        assertEquals(listOf("高等数学", 1, 1, 2, (1..20).toList()),
            listOf(saved.name, saved.day, saved.startSection, saved.sectionCount, saved.weeks))
    }

    @Test
    fun aPageWithoutATimetableSaysNoCoursesWereRecognized() {
        openBrowser()
        // An empty page gives a toast only: no course list appears, and the dialog stays open with
        // its import button.
        grab("<html><body></body></html>")
        assertEquals("未识别到课程", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("识别到", substring = true).assertDoesNotExist()
        rule.onNode(hasText("导入课表"), useUnmergedTree = true).assertExists()
    }

    @Test
    fun theDesktopModeToggleSwitchesTheUserAgent() {
        openBrowser()
        val settings = webView().settings
        // The WebView starts with the mobile user agent. The menu item's label shows the current
        // mode, first 关 and then 开, and each click swaps the user agent on the same settings
        // object.
        assertEquals(CHROME_MOBILE_UA, settings.userAgentString)

        rule.onNodeWithContentDescription("更多").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("电脑模式：关").performClick()
        rule.waitForIdle()
        assertEquals(CHROME_DESKTOP_UA, settings.userAgentString)

        rule.onNodeWithContentDescription("更多").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("电脑模式：开").performClick()
        rule.waitForIdle()
        assertEquals(CHROME_MOBILE_UA, settings.userAgentString)
    }
}
