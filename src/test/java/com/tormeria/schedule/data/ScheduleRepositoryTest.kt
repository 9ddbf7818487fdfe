/*
 * Checks ScheduleRepository on a fresh Robolectric context. The tests cover the defaults of a
 * first load, the rules for creating, switching, renaming and deleting slots, a one-time move of
 * older single-schedule keys into the default slot, and week arithmetic. Robolectric clears
 * preferences between tests, and each test builds a new repository, so nothing carries over.
 */
package com.tormeria.schedule.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SemesterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ScheduleRepositoryTest {
    private lateinit var context: Context
    private lateinit var repo: ScheduleRepository

    @Before
    fun setUp() {
        context = ApplicationProvider.getApplicationContext()
        repo = ScheduleRepository(context)
    }

    private fun course(name: String, day: Int = 1, start: Int = 1) =
        Course(id = name, name = name, day = day, startSection = start, sectionCount = 2, weeks = listOf(1, 2), color = 0)

    @Test
    fun firstLoadGivesTheDefaultSlotWithSampleDefaults() {
        val slot = repo.getActiveSlot()
        assertEquals("default", slot.id)
        assertEquals("默认课表", slot.name)
        assertEquals(SemesterConfig("当前学期", "2026-08-17", 20), slot.semester)
        assertEquals(12, repo.loadSectionTimes().size)
        assertEquals("google", repo.loadTheme().themeId)
        assertTrue(repo.loadTheme().showRoom)
    }

    @Test
    fun slotsAreCreatedSwitchedRenamedAndTheLastOneIsKept() {
        // Creating a slot also makes it the active one.
        val created = repo.createSlot("第二课表", listOf(course("高等数学")))
        assertEquals(created.id, repo.getActiveSlotId())
        assertEquals(listOf("高等数学"), repo.getActiveSlot().courses.map { it.name })

        repo.setActiveSlotId("default")
        assertTrue(repo.getActiveSlot().courses.isEmpty())

        repo.renameSlot(created.id, "新名字")
        // A blank name is ignored, and the earlier name stays, as the next check shows.
        repo.renameSlot(created.id, "  ")
        assertEquals("新名字", repo.loadSlots().first { it.id == created.id }.name)

        // The default slot can be deleted while another slot exists; the active id then moves to
        // the slot that remains.
        assertTrue(repo.deleteSlot("default"))
        assertEquals(created.id, repo.getActiveSlotId())
        // The last remaining slot is refused, and false is returned.
        assertFalse(repo.deleteSlot(created.id))
        assertEquals(1, repo.loadSlots().size)
    }

    @Test
    fun oldCoursesAndSemesterKeysMoveIntoTheDefaultSlotOnce() {
        val prefs = context.getSharedPreferences("wakeup_native_schedule_prefs", Context.MODE_PRIVATE)
        // commit writes the older keys synchronously, before the repository's first load reads
        // them.
        prefs.edit()
            .putString("courses", Gson().toJson(listOf(course("线性代数", day = 3))))
            .putString("semester", Gson().toJson(SemesterConfig("2026秋", "2026-09-01", 18)))
            .commit()

        val slot = repo.loadSlots().single()
        assertEquals("default", slot.id)
        assertEquals("线性代数", slot.courses.single().name)
        assertEquals("2026秋", slot.semester.name)

        repo.updateActiveSlotCourses(emptyList())
        // A second repository does not import the older keys again, so the emptied slot stays
        // empty.
        assertTrue(ScheduleRepository(context).getActiveSlot().courses.isEmpty())
    }

    @Test
    fun currentWeekFollowsTheStartDateAndIsClamped() {
        val today = LocalDate.now()
        // Fifteen days ago gives 15 / 7 = 2 whole weeks, which plus one is week 3.
        assertEquals(3, repo.calculateCurrentWeek(today.minusDays(15).toString(), 20))
        assertEquals(1, repo.calculateCurrentWeek(today.plusDays(30).toString(), 20))
        // A start date two years back exceeds 20 weeks and clamps to the last week; an unparseable
        // date gives week 1.
        assertEquals(20, repo.calculateCurrentWeek(today.minusYears(2).toString(), 20))
        assertEquals(1, repo.calculateCurrentWeek("not a date", 20))

        val week = repo.getWeekDates(today.minusDays(7).toString(), 2)
        assertEquals(7, week.size)
        // The week starting seven days ago is week 2, so today is its first day: an unpadded
        // month/day label flagged true.
        assertEquals("${today.monthValue}/${today.dayOfMonth}" to true, week[0])
    }
}
