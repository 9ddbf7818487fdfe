/*
 * Drives the offline parser sheet from MainActivity. Each test seeds the grid with named courses
 * and opens the sheet via 识别. It then pastes text or HTML, parses it, ticks rows and saves by
 * overwriting or appending, checking the toasts, the grid and the stored courses. Other tests
 * cover restoring the sample timetable, clearing the timetable, and the tab that starts
 * SchoolBrowserActivity on the saved URL.
 */
package com.tormeria.schedule.ui

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.tormeria.schedule.MainActivityRule
import com.tormeria.schedule.browser.SchoolBrowserActivity
import com.tormeria.schedule.data.SampleData
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.model.Course
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The offline parser sheet as the header's "识别" button opens it from MainActivity. */
@RunWith(RobolectricTestRunner::class)
class OfflineParserSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val repo get() = ScheduleRepository(app)
    @get:Rule
    val main = MainActivityRule()

    /**
     * Each line is one course, with its tokens in the text parser's free order.
     */
    private val twoCourses = "高等数学 周一 1-2节 1-20周 教学楼302 张老师\n大学英语 周三 3-4节 1-20周 外语楼101 李老师"

    /**
     * Seeded courses sit on day 5, sections 1-2, weeks 1 to 20, with the name as id. With no names
     * the grid starts empty.
     */
    private fun seedAndOpenSheet(vararg names: String) {
        repo.updateActiveSlotCourses(names.map {
            Course(id = it, name = it, room = "A101", day = 5, startSection = 1, sectionCount = 2, weeks = (1..20).toList(), color = -1)
        })
        main.launch()
        rule.waitForIdle()
        rule.onNodeWithContentDescription("识别").performClick()
        rule.waitForIdle()
        // Asserting the sheet's title confirms that it opened before any tab is clicked.
        rule.onNodeWithText("识别导入课表").assertExists()
    }

    private fun click(text: String) = click(rule.onNodeWithText(text))

    private fun click(node: SemanticsNodeInteraction) {
        // Scrolls first because the sheet's content can run past the screen.
        node.performScrollTo().performClick()
        rule.waitForIdle()
    }

    /**
     * Finds the editable node carrying the given label, which tells the text field and the HTML
     * field apart.
     */
    private fun field(label: String) = rule.onNode(hasSetTextAction() and hasText(label))

    private fun courses() = repo.getActiveSlot().courses

    @Test
    fun pastedTextOfTwoCoursesOverwritesTheGridsCourses() {
        seedAndOpenSheet("线性代数")
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("课表", twoCourses))
        click("文本粘贴")
        click("粘贴剪贴板")
        click("解析文本")

        // 已解析 counts the parsed courses and 已选 counts the ticked ones; every parsed course starts
        // ticked.
        rule.onNodeWithText("已解析 2 门，已选 2 门").assertExists()
        // A row reads weekday, section range, number of weeks, room and teacher, so 1-20周 shows as
        // 20周.
        rule.onNodeWithText("周一 第1-2节 · 20周 · 教学楼302 · 张老师").assertExists()
        rule.onNodeWithText("周三 第3-4节 · 20周 · 外语楼101 · 李老师").assertExists()
        // The save buttons carry the ticked count in their labels.
        click("覆盖并保存 (2)")

        assertEquals("已覆盖并存入本地离线课表", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("识别导入课表").assertDoesNotExist()
        assertEquals(
            listOf("高等数学 1 1 2 教学楼302 张老师", "大学英语 3 3 2 外语楼101 李老师"),
            courses().map { "${it.name} ${it.day} ${it.startSection} ${it.sectionCount} ${it.room} ${it.teacher}" }
        )
        assertEquals((1..20).toList(), courses()[0].weeks)
        rule.onNodeWithText("高等数学").assertExists()
        rule.onNodeWithText("大学英语").assertExists()
        // Overwriting removes the seeded 线性代数 from both storage and the grid.
        rule.onNodeWithText("线性代数").assertDoesNotExist()
    }

    /** Select-all and clear drive the counts; an unticked row is left out; append keeps the old courses. */
    @Test
    fun appendImportsTheTickedCoursesAfterTheOldOnes() {
        seedAndOpenSheet("线性代数")
        click("文本粘贴")
        field("课表文本").performTextInput(twoCourses)
        click("解析文本")

        // 清空 unticks every row, and with none ticked both save buttons are disabled.
        click("清空")
        rule.onNodeWithText("已解析 2 门，已选 0 门").assertExists()
        rule.onNodeWithText("追加导入 (0)").assertIsNotEnabled()
        rule.onNodeWithText("覆盖并保存 (0)").assertIsNotEnabled()
        click("全选")
        // Clicking a row toggles its tick, which leaves only 高等数学 selected.
        click("大学英语")
        rule.onNodeWithText("已解析 2 门，已选 1 门").assertExists()
        click("追加导入 (1)")

        assertEquals("已追加导入到本地离线课表", ShadowToast.getTextOfLatestToast())
        // Appending keeps the old course first and adds the new one after it.
        assertEquals(listOf("线性代数", "高等数学"), courses().map { it.name })
        rule.onNodeWithText("高等数学").assertExists()
        rule.onNodeWithText("线性代数").assertExists()
    }

    /** A table parses by its header's weekdays and its first column's sections; a page without one falls back to its text. */
    @Test
    fun pastedHtmlParsesIntoItsCourses() {
        seedAndOpenSheet("线性代数")
        click("HTML 粘贴")
        // HTML holding no table falls back to the text rules on its content.
        field("课表 HTML 源码").performTextInput("<div>物理实验 周五 5-6节 1-20周 实验楼201 王老师</div>")
        click("解析 HTML")
        rule.onNodeWithText("已解析 1 门，已选 1 门").assertExists()
        rule.onNodeWithText("周五 第5-6节 · 20周 · 实验楼201 · 王老师").assertExists()

        field("课表 HTML 源码").performTextReplacement(
            "<table><tr><th>节次</th><th>星期一</th><th>星期二</th></tr>" +
                "<tr><td>第1-2节</td><td>高等数学<br>张老师<br>教学楼302<br>1-20周</td><td></td></tr>" +
                "<tr><td>第3-4节</td><td></td><td>大学英语<br>李老师<br>外语楼101<br>1-8周</td></tr></table>"
        )
        // With a table, weekdays come from the header row and sections from each row's first cell.
        click("解析 HTML")
        rule.onNodeWithText("已解析 2 门，已选 2 门").assertExists()
        rule.onNodeWithText("周一 第1-2节 · 20周 · 教学楼302 · 张老师").assertExists()
        // 1-8周 shows as 8周 and is stored as weeks 1 to 8.
        rule.onNodeWithText("周二 第3-4节 · 8周 · 外语楼101 · 李老师").assertExists()
        click("覆盖并保存 (2)")

        assertEquals("已覆盖并存入本地离线课表", ShadowToast.getTextOfLatestToast())
        assertEquals(
            listOf("高等数学 1 1 2 教学楼302 张老师", "大学英语 2 3 2 外语楼101 李老师"),
            courses().map { "${it.name} ${it.day} ${it.startSection} ${it.sectionCount} ${it.room} ${it.teacher}" }
        )
        assertEquals((1..8).toList(), courses()[1].weeks)
    }

    @Test
    fun textWithNoCourseShowsTheParsersMessageAndImportsNothing() {
        seedAndOpenSheet("线性代数")
        click("文本粘贴")
        // Lines starting with # or // give no course, so the parse ends in the toast alone.
        field("课表文本").performTextInput("# 本学期课表\n// 暂无课程")
        click("解析文本")

        assertEquals("未识别到课程，请检查粘贴的内容", ShadowToast.getTextOfLatestToast())
        rule.onNodeWithText("已解析", substring = true).assertDoesNotExist()
        rule.onNodeWithText("覆盖并保存", substring = true).assertDoesNotExist()
        rule.onNodeWithText("识别导入课表").assertExists()
        // The stored timetable is left as seeded.
        assertEquals(listOf("线性代数"), courses().map { it.name })
    }

    @Test
    fun restoreReplacesTheCoursesWithTheSample() {
        seedAndOpenSheet("线性代数")
        click("恢复示例课表")

        assertEquals("已恢复示例课表数据", ShadowToast.getTextOfLatestToast())
        // Restoring replaces every course with SampleData's list, in its order.
        assertEquals(SampleData.sampleCourses.map { it.name }, courses().map { it.name })
        rule.onNodeWithText("线性代数").assertDoesNotExist()
    }

    @Test
    fun clearEmptiesTheTimetable() {
        seedAndOpenSheet("线性代数", "概率论")
        click("清空课表")

        assertEquals("已清空全部课程", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Course>(), courses())
        rule.onNodeWithText("线性代数").assertDoesNotExist()
    }

    @Test
    fun theBrowserTabOpensTheSchoolBrowserOnTheSavedUrl() {
        repo.saveDefaultSchoolUrl("https://jw.example.edu.cn/jsxsd/")
        // The URL is saved before launch, and with no names the grid starts empty.
        seedAndOpenSheet()
        click("立即打开内置教务浏览器")

        // The browser button starts SchoolBrowserActivity, passing the saved URL as EXTRA_URL, and
        // the sheet closes as it does.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SchoolBrowserActivity::class.java.name, started.component?.className)
        assertEquals("https://jw.example.edu.cn/jsxsd/", started.getStringExtra(SchoolBrowserActivity.EXTRA_URL))
        rule.onNodeWithText("识别导入课表").assertDoesNotExist()
    }
}
