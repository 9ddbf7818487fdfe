/*
 * Runs the settings sheet end to end under Robolectric. MainActivityRule launches the main
 * activity, and the empty compose rule attaches to whatever that activity shows. Each test opens
 * the sheet from the main screen and acts on it through visible text and content descriptions.
 * Tests that need courses write them into ScheduleRepository before launch, then check both the
 * screen and what the repository reads back. Toasts, dialogs and started activities are read
 * through Robolectric's shadows.
 */
package com.tormeria.schedule.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.tormeria.schedule.MainActivityRule
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.forgetFileProviderRoots
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.viewmodel.ScheduleViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The settings page as opened from the main screen's "设置" button. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * This rule composes nothing itself; it finds the composition of the activity that
     * MainActivityRule launches.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Each access builds a new repository, so a seed written before launch and a check made
     * afterwards each go through a fresh instance.
     */
    private val repo get() = ScheduleRepository(app)
    @get:Rule
    val main = MainActivityRule()
    /**
     * Nullable; it is dereferenced with !! only after launchAndOpenSettings has launched the
     * activity.
     */
    private val scenario get() = main.scenario

    @Before
    fun setUp() = forgetFileProviderRoots()

    /**
     * The id repeats the name, so two courses with different names never share an id. Every course
     * sits in sections 1 to 2.
     */
    private fun course(name: String, day: Int, weeks: List<Int>) =
        Course(id = name, name = name, room = "A101", day = day, startSection = 1, sectionCount = 2, weeks = weeks, color = -1)

    /**
     * The first idle wait lets the main screen compose so its settings button exists; the second
     * lets the sheet compose before the caller searches it.
     */
    private fun launchAndOpenSettings() {
        main.launch()
        rule.waitForIdle()
        rule.onNodeWithContentDescription("设置").performClick()
        rule.waitForIdle()
    }

    private fun click(text: String, inSheet: Boolean = true) {
        // Scrolls only inside the sheet, whose lower entries may be off screen. Buttons of dialogs
        // opened from the sheet are clicked with inSheet = false, without a scroll.
        rule.onNodeWithText(text).apply { if (inSheet) performScrollTo() }.performClick()
        rule.waitForIdle()
    }

    /** The grid's day header; the header bar's day-view button also reads "日". */
    private fun dayHeader(day: String) = rule.onNode(hasText(day) and !hasContentDescription("今日视图"))

    /** The sheet is a dialog of its own: back goes to it, not to the activity. */
    private fun closeSettings() {
        ShadowDialog.getLatestDialog().onBackPressed()
        rule.waitForIdle()
        // Confirms the sheet is gone before a test checks the grid behind it.
        rule.onNodeWithText("课表存档").assertDoesNotExist()
    }

    /**
     * Both texts must sit on one node, so this matches a slot only while its row carries the
     * active marker.
     */
    private fun slotRow(name: String) = rule.onNode(hasText(name) and hasText("使用中"))

    @Test
    fun slotsAreCreatedSwitchedRenamedAndDeletedDownToTheLastOne() {
        // One 20-week course goes into the default slot, so the switches below can see it appear
        // and vanish.
        repo.updateActiveSlotCourses(listOf(course("高等数学", 1, (1..20).toList())))
        launchAndOpenSettings()
        // While the default slot is the only one, the sheet offers no delete button.
        rule.onAllNodesWithContentDescription("删除").assertCountEquals(0)

        click("新建存档")
        rule.onNodeWithText("如: 2026秋季学期").performTextInput("2026春季学期")
        click("创建并切换", inSheet = false)
        assertEquals("已创建并切换至新课表", ShadowToast.getTextOfLatestToast())
        slotRow("2026春季学期").assertExists()
        // The new slot starts with 0 courses and 20 weeks. The seeded course leaves the grid
        // because it belongs to the slot just left.
        rule.onNode(hasText("2026春季学期") and hasText("0 门课程 · 20 周")).assertExists()
        rule.onNodeWithText("高等数学").assertDoesNotExist()
        assertEquals("2026春季学期", repo.getActiveSlot().name)

        // Tapping a slot's name switches to it; the default slot's id is "default".
        click("默认课表")
        slotRow("默认课表").assertExists()
        rule.onNodeWithText("高等数学").assertExists()
        assertEquals("default", repo.getActiveSlotId())

        // Index 1 is the second row's button: rows follow creation order, as the list checked
        // after the rename shows.
        rule.onAllNodesWithContentDescription("重命名")[1].performClick()
        rule.waitForIdle()
        rule.onNodeWithText("重命名课表存档").assertExists()
        // hasSetTextAction picks the edit field, not the slot row that shows the same name.
        rule.onNode(hasSetTextAction() and hasText("2026春季学期")).performTextReplacement("2027春季学期")
        click("保存", inSheet = false)
        assertEquals("已重命名", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("默认课表", "2027春季学期"), repo.loadSlots().map { it.name })

        // Deleting the active slot makes the remaining one active; with one slot left there is no delete button.
        rule.onAllNodesWithContentDescription("删除")[0].performClick()
        rule.waitForIdle()
        // The delete button taken at index 0 belongs to the first row, the default slot, which has
        // been active since the switch back.
        rule.onNodeWithText("删除课表存档").assertExists()
        click("确认删除", inSheet = false)
        assertEquals("已删除课表存档", ShadowToast.getTextOfLatestToast())
        slotRow("2027春季学期").assertExists()
        // The course went with the deleted slot, and with one slot left the delete buttons
        // disappear.
        rule.onNodeWithText("高等数学").assertDoesNotExist()
        rule.onAllNodesWithContentDescription("删除").assertCountEquals(0)

        // The ViewModel refuses to delete the only slot too.
        val only = repo.getActiveSlotId()
        // ViewModelProvider keyed to the activity returns the ScheduleViewModel held in that
        // activity's store; onActivity runs the call on the main thread.
        scenario!!.onActivity { ViewModelProvider(it)[ScheduleViewModel::class.java].deleteSlot(only) }
        rule.waitForIdle()
        slotRow("2027春季学期").assertExists()
        assertEquals(listOf(only), repo.loadSlots().map { it.id })
    }

    @Test
    fun turningTheWeekendOffHidesSaturdayAndSundayInTheGrid() {
        launchAndOpenSettings()
        // dayHeader leaves out the header bar button that also reads 日.
        dayHeader("六").assertExists()
        dayHeader("日").assertExists()
        rule.onNodeWithText("显示周末 (周六与周日)").assertExists()
        // The switch is taken by position, as the fifth toggleable node, not through the label
        // checked above. It starts on, matching the weekend headers shown.
        val weekendSwitch = rule.onAllNodes(isToggleable())[4]
        weekendSwitch.assertIsOn().performScrollTo().performClick()
        rule.waitForIdle()
        weekendSwitch.assertIsOff()
        closeSettings()
        // Friday stays, so only the two weekend columns were dropped.
        dayHeader("五").assertExists()
        dayHeader("六").assertDoesNotExist()
        dayHeader("日").assertDoesNotExist()
    }

    @Test
    fun aNewStartDateChangesTheCurrentWeek() {
        launchAndOpenSettings()
        val current = repo.calculateCurrentWeek(repo.getActiveSlot().semester.startDate, 20)
        // The target always differs from the current week. Example: if today is in week 5, the
        // target is 7.
        val target = if (current == 5) 7 else 5
        // Example: a target of 5 puts the start four weeks before today, so week 5 is expected.
        // LocalDate.toString gives the yyyy-MM-dd form that is typed into the field.
        val start = LocalDate.now().minusWeeks(target - 1L).toString()
        rule.onNodeWithText("开学日期 (第一周周一)").performScrollTo().performTextReplacement(start)
        rule.waitForIdle()
        // No save button is pressed: closing the sheet is the only step before both the week
        // header and the stored start date are checked.
        closeSettings()
        rule.onNodeWithText("第 $target 周").assertExists()
        assertEquals(start, repo.getActiveSlot().semester.startDate)
    }

    @Test
    fun exportSharesACalendarWithOneEventPerCourseWeek() {
        // 16 weeks of one course plus 3 of the other make the 19 events counted below. The button
        // label carries the course count, 2.
        repo.updateActiveSlotCourses(listOf(course("高等数学", 1, (1..16).toList()), course("线性代数", 3, listOf(1, 3, 5))))
        launchAndOpenSettings()
        click("导出并同步至手机日历 (2 门课)")

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("导入至日历应用", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        // getParcelableExtra(String) is deprecated from API 33; the suppression covers that
        // warning.
        @Suppress("DEPRECATION")
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("text/calendar", view.type)
        assertEquals("content", view.data!!.scheme)
        // The file is offered as a content URI of the app's FileProvider with a read grant, so the
        // receiving app can open it.
        assertEquals("com.tormeria.schedule.fileprovider", view.data!!.authority)
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // Reads the file back through the content resolver, as a receiving app would.
        val ics = app.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes().toString(Charsets.UTF_8) }
        // iCalendar lines end in CRLF, so splitting on it yields whole property lines.
        val lines = ics.split("\r\n")
        assertEquals("BEGIN:VCALENDAR", lines.first())
        assertEquals(19, lines.count { it == "BEGIN:VEVENT" })
        // One event for each week of the 16-week course.
        assertEquals(16, lines.count { it == "SUMMARY:高等数学" })
    }

    @Test
    fun theAiEndpointAndTesterCodeAreSaved() {
        launchAndOpenSettings()
        rule.onNodeWithText("阿里云函数服务接口 URL").performScrollTo().performTextReplacement("https://fn.test/api/parse")
        // The endpoint field has its own save icon, which confirms with a toast.
        rule.onNodeWithContentDescription("保存").performScrollTo().performClick()
        rule.waitForIdle()
        assertEquals("已保存云函数地址", ShadowToast.getTextOfLatestToast())
        // The tester code has no save button; the test only waits for idle before it reads the
        // code back from the repository.
        rule.onNodeWithText("测试码 / 专属凭证 (选填)").performScrollTo().performTextReplacement("T-123")
        rule.waitForIdle()
        assertEquals("https://fn.test/api/parse", repo.loadAiApiEndpoint())
        assertEquals("T-123", repo.loadTesterCode())
    }

    @Test
    fun clearingEmptiesTheGrid() {
        repo.updateActiveSlotCourses(listOf(course("高等数学", 1, (1..20).toList())))
        launchAndOpenSettings()
        rule.onNodeWithText("高等数学").assertExists()
        click("清空当前课表课程")
        assertEquals("已清空全部课程", ShadowToast.getTextOfLatestToast())
        // Closes the sheet so the grid behind it can be checked.
        closeSettings()
        rule.onNodeWithText("高等数学").assertDoesNotExist()
        assertTrue(repo.getActiveSlot().courses.isEmpty())
    }
}
