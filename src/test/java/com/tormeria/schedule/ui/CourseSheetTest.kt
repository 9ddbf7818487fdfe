/*
 * Drives the course edit sheet through MainActivity. Each test seeds the active slot's courses,
 * launches, and opens the sheet from the add button or from a grid card. It then fills tagged
 * fields and checks both the grid text and the stored courses. Together the tests cover adding,
 * editing, deleting one week or every week, refusing a blank name, and picking odd or even weeks.
 */
package com.tormeria.schedule.ui

import android.app.Application
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.tormeria.schedule.MainActivityRule
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.model.Course
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The course sheet as the main screen opens it: from the add button for a new course, from a grid card to edit one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CourseSheetTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val repo get() = ScheduleRepository(app)
    /**
     * Re-reads the active slot on every access, so it reflects whatever the sheet last saved.
     */
    private val stored get() = repo.getActiveSlot().courses
    @get:Rule
    val main = MainActivityRule()

    /**
     * The courses are stored before launch so the grid shows them when it first draws.
     */
    private fun launch(vararg courses: Course) {
        repo.updateActiveSlotCourses(courses.toList())
        main.launch()
        rule.waitForIdle()
    }

    /**
     * Every helper course sits on day 1 in room A101 with two sections and uses its name as id.
     * Different start sections keep the cards in separate cells.
     */
    private fun course(name: String, start: Int, weeks: List<Int>) =
        Course(id = name, name = name, room = "A101", day = 1, startSection = start, sectionCount = 2, weeks = weeks, color = -1)

    /**
     * Computes the current week from the active slot's semester, the same number the delete dialog
     * names in its this-week option.
     */
    private fun activeWeek() = repo.getActiveSlot().semester.let { repo.calculateCurrentWeek(it.startDate, it.totalWeeks) }

    /** The FAB: on Robolectric's 320dp-wide screen the header's own add button is squeezed to zero width. */
    private fun openNew() {
        rule.onAllNodesWithContentDescription("添加课程").onLast().performClick()
        rule.waitForIdle()
    }

    private fun openCard(name: String) {
        rule.onNodeWithText(name).performClick()
        rule.waitForIdle()
    }

    private fun click(tag: String) {
        // Scrolls first because the sheet's lower controls may lie off screen.
        rule.onNodeWithTag(tag).performScrollTo().performClick()
        rule.waitForIdle()
    }

    private fun clickText(text: String, scroll: Boolean = true) {
        // The delete dialog's choices are clicked with scroll set to false.
        rule.onNodeWithText(text).apply { if (scroll) performScrollTo() }.performClick()
        rule.waitForIdle()
    }

    @Test
    fun addingACourseFromTheSheetPutsItInTheGrid() {
        launch()
        openNew()
        rule.onNodeWithText("编辑课程").assertExists()
        rule.onNodeWithTag("course_name").performTextInput("概率论")
        rule.onNodeWithTag("course_room").performTextInput("C303")
        // Day chip 3, start 5, count 3 and color chip 3 are stored as day 3, startSection 5,
        // sectionCount 3 and color 3L.
        click("course_day_3")
        rule.onNodeWithTag("course_start_section").performTextReplacement("5")
        rule.onNodeWithTag("course_section_count").performTextReplacement("3")
        click("course_color_3")
        click("course_save")

        rule.onAllNodesWithText("编辑课程").assertCountEquals(0)
        rule.onNodeWithText("概率论").assertExists()
        rule.onNodeWithText("C303").assertExists()
        val saved = stored.single()
        assertEquals(listOf("概率论", "C303", 3, 5, 3, 3L), listOf(saved.name, saved.room, saved.day, saved.startSection, saved.sectionCount, saved.color))
        // With no week chips touched, the new course holds weeks 1 to 20.
        assertEquals((1..20).toList(), saved.weeks)
    }

    @Test
    fun editingTheRoomOfACardShowsTheNewRoom() {
        launch(course("高等数学", 1, (1..20).toList()))
        openCard("高等数学")
        rule.onNodeWithTag("course_room").performTextReplacement("B202")
        click("course_save")

        rule.onNodeWithText("B202").assertExists()
        // A101 no longer appearing anywhere shows that the card was changed in place and not added
        // beside the old one.
        rule.onAllNodesWithText("A101").assertCountEquals(0)
        assertEquals(listOf("高等数学" to "B202"), stored.map { it.name to it.room })
    }

    @Test
    fun deletingOnlyThisWeekKeepsTheOtherWeeksAndDeletingAllRemovesTheCourse() {
        val week = activeWeek()
        launch(
            course("高等数学", 1, (1..20).toList()),
            course("大学物理", 3, listOf(week)),
            course("线性代数", 5, (1..20).toList()),
        )
        // Only this week: the week leaves the course, which stays in the grid as not this week.
        openCard("高等数学")
        click("course_delete")
        rule.onNodeWithText("删除课程").assertExists()
        clickText("仅从本周 (第 $week 周) 移除", scroll = false)
        // Twenty weeks minus the current one remain.
        assertEquals((1..20).filter { it != week }, stored.first { it.name == "高等数学" }.weeks)
        // The card stays in the grid, marked (非本周), because this week is gone from its weeks.
        rule.onNodeWithText("(非本周)").assertExists()

        // Only this week of a course held in that week alone: nothing is left, so the course goes.
        openCard("大学物理")
        click("course_delete")
        clickText("仅从本周 (第 $week 周) 移除", scroll = false)
        // Removing its only week would leave no weeks, so the whole course is deleted.
        rule.onAllNodesWithText("大学物理").assertCountEquals(0)

        // Every week, after the confirm dialog.
        openCard("线性代数")
        click("course_delete")
        // 删除全部周次 in the 删除课程 dialog removes the course outright.
        clickText("删除全部周次", scroll = false)
        rule.onAllNodesWithText("线性代数").assertCountEquals(0)
        // Only the course that still has weeks survives.
        assertEquals(listOf("高等数学"), stored.map { it.name })
    }

    @Test
    fun aBlankNameIsRefusedAndNothingIsSaved() {
        launch()
        openNew()
        rule.onNodeWithTag("course_name").performTextInput("   ")
        rule.onNodeWithTag("course_room").performTextInput("C303")
        // A name made only of spaces counts as blank: the save click leaves the sheet open and
        // stores nothing.
        click("course_save")

        rule.onNodeWithText("编辑课程").assertExists()
        assertEquals(emptyList<Course>(), stored)
    }

    @Test
    fun oddAndEvenSelectionGiveTheRightWeeks() {
        launch()
        openNew()
        rule.onNodeWithTag("course_name").performTextInput("体育")
        clickText("单周")
        click("course_save")
        // 单周 keeps 1, 3, …, 19 out of the 20 weeks.
        assertEquals((1..20 step 2).toList(), stored.single().weeks)

        // Editing: even weeks, then week 2 toggled off on its own.
        openCard("体育")
        clickText("双周")
        // 双周 picks 2 to 20, then the week_2 chip turns week 2 off on its own, leaving 4 to 20.
        click("course_week_2")
        click("course_save")
        assertEquals((4..20 step 2).toList(), stored.single().weeks)
    }
}
