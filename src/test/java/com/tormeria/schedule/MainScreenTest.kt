/*
 * Drives MainActivity end to end under Robolectric with native graphics. The tests check the week
 * header, where a course lands in the grid, the today view, the week picker dialog, and confirming
 * an import handed over by the browser activity. Each test seeds ScheduleRepository before launch,
 * because the activity reads the stored state when it starts. MainActivityRule resets the cached
 * ViewModel factory, so no state carries over between tests.
 */
package com.tormeria.schedule

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.tormeria.schedule.browser.SchoolBrowserActivity
import com.tormeria.schedule.browser.model.ExtractedCoursePage
import com.tormeria.schedule.browser.model.ExtractedTable
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.model.Course
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import kotlin.math.abs

/** The app as it starts from MainActivity: header, week grid, day view, week picker and import confirmation. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainScreenTest {
    /**
     * The compose rule starts empty because MainActivityRule launches the activity; the rule
     * attaches to whatever compose content that activity shows.
     */
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val repo get() = ScheduleRepository(app)
    @get:Rule
    val main = MainActivityRule()
    private val scenario get() = main.scenario

    private fun launch() {
        main.launch()
        rule.waitForIdle()
    }

    private fun course(name: String, day: Int, start: Int, weeks: List<Int>) =
        Course(id = name, name = name, room = "A101", day = day, startSection = start, sectionCount = 2, weeks = weeks, color = -1)

    /** The start: the app opens on the current week of the default semester; a PNG of its phone-sized window goes to target/. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun startsOnTheCurrentWeekOfTheDefaultSemester() {
        launch()
        val days = ChronoUnit.DAYS.between(LocalDate.of(2026, 8, 17), LocalDate.now())
        // The week is the number of whole weeks since the start, plus one, clamped to 1..20: 15
        // days in gives 15 / 7 = 2, so week 3, and a start still ahead gives zero or less, which
        // clamps to 1.
        val week = (days / 7 + 1).toInt().coerceIn(1, 20)
        rule.onNodeWithText("第 $week 周").assertExists()
        rule.onNodeWithText("当前学期").assertExists()
        scenario!!.onActivity { activity ->
            val view = activity.window.decorView
            // Needs a laid-out decor view, because createBitmap throws on a zero width or height.
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            File("target").mkdirs()
            File("target/app-start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        assertTrue(File("target/app-start.png").length() > 0)
    }

    @Test
    fun aStoredCourseShowsInItsDayColumnAndTheDayViewListsToday() {
        // ISO day values run from 1 for Monday to 7 for Sunday, matching the course's day field
        // and the label string's index plus one; for example, Wednesday's value 3 picks the third
        // character.
        val today = LocalDate.now().dayOfWeek.value
        val current = repo.calculateCurrentWeek("2026-08-17", 20)
        repo.updateActiveSlotCourses(listOf(course("高等数学", today, 3, (1..20).toList())))
        launch()
        val card = rule.onNodeWithText("高等数学").fetchSemanticsNode().boundsInRoot
        val dayLabel = rule.onNodeWithText("一二三四五六日"[today - 1].toString()).fetchSemanticsNode().boundsInRoot
        // The card counts as being in today's column when its centre lies within half the card's
        // width of the day label's centre.
        assertTrue(abs(card.center.x - dayLabel.center.x) < card.width / 2)

        rule.onNodeWithContentDescription("今日视图").performClick()
        rule.waitForIdle()
        rule.onNodeWithText("今日日程 (共 1 门)").assertExists()
        // A start of 3 with sectionCount 2 covers sections 3 and 4, which is the range matched
        // here.
        rule.onNodeWithText("第3-4节", substring = true).assertExists()
        assertEquals(current, repo.calculateCurrentWeek("2026-08-17", 20))
    }

    @Test
    fun pickingAWeekInThePickerShowsThatWeek() {
        launch()
        rule.onNodeWithContentDescription("切换周次").performClick()
        rule.waitForIdle()
        // The match is limited to nodes inside the dialog, because the grid also shows the number,
        // and onNode fails when more than one node matches.
        rule.onNode(hasText("3") and hasAnyAncestor(isDialog())).performClick()
        rule.waitForIdle()
        rule.onNodeWithText("第 3 周").assertExists()
    }

    @Test
    fun aPendingImportConfirmedAsAppendAddsTheCoursesToTheActiveSlot() {
        repo.updateActiveSlotCourses(listOf(course("线性代数", 5, 1, listOf(1))))
        // With AI parsing saved as off, the handed-over page goes only to the local parser.
        repo.saveEnableAiParsing(false)
        // The school browser hands over an extracted page; MainActivity picks it up on resume.
        val page = ExtractedCoursePage(
            url = "https://jw.school.edu.cn/jsxsd/xskb/xskb_list.do",
            tables = listOf(ExtractedTable(rows = listOf(
                listOf("节次", "星期一", "星期二"),
                listOf("第1节", "高等数学\n张老师\n教学楼302\n1-16周", ""),
            )))
        )
        // setup moves the activity through create, start and resume before the result is
        // delivered.
        val browser = Robolectric.buildActivity(SchoolBrowserActivity::class.java).setup().get()
        // JsonPrimitive wraps the page JSON as a JSON string literal, which is the form a WebView
        // script result arrives in.
        browser.onExtractionResult(JsonPrimitive(Gson().toJson(page)).toString())

        launch()
        // The import is processed asynchronously after resume, so the test polls for up to five
        // seconds.
        rule.waitUntil(5_000) { pendingShown() }
        rule.onNodeWithText("追加到当前课表", substring = true).performClick()
        rule.waitForIdle()
        // Append keeps the existing course first and puts the imported one after it.
        assertEquals(listOf("线性代数", "高等数学"), repo.getActiveSlot().courses.map { it.name })
    }

    /**
     * Turns a failed assertion into false so that waitUntil can keep polling.
     */
    private fun pendingShown() = try {
        rule.onNodeWithText("确认导入课程", substring = true).assertExists()
        true
    } catch (e: AssertionError) {
        false
    }
}
