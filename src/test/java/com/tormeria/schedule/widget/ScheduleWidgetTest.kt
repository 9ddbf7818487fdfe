/*
 * Exercises the home-screen widget through Robolectric's shadow AppWidgetManager. createWidget
 * places a widget of the provider's layout and returns its id, and getViewFor gives its current
 * view. Button broadcasts are delivered by calling a new provider's onReceive directly. seed makes
 * week 3 the current week, with one course today in that week, so each test starts from a known
 * title, date row and grid. The list factory is built by hand, and its single row is rendered to a
 * bitmap; NATIVE graphics mode makes that drawing produce real pixels to compare.
 */
package com.tormeria.schedule.widget

import android.app.Application
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.tormeria.schedule.R
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SemesterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.DayOfWeek
import java.time.LocalDate

/** The home-screen widget in Robolectric's AppWidgetManager host, and its list factory. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScheduleWidgetTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private val repo get() = ScheduleRepository(app)
    /**
     * The shadow of the application's widget manager, fetched on each access.
     */
    private val host get() = shadowOf(AppWidgetManager.getInstance(app))
    /**
     * Fixed when the test instance is built; every date the tests expect derives from it.
     */
    private val today = LocalDate.now()

    /** Semester "2026秋季" whose week 3 is the current week; one course on today's weekday in week 3. */
    @Before
    fun seed() {
        // Each update is applied afresh inside an AppWidgetHostView, where the list binds its RemoteViewsService.
        host.setAlwaysRecreateViewsDuringUpdate(true)
        // The Monday of this week moved back 14 days, so today lies 14 to 20 days after the start,
        // in week 3.
        val start = today.with(DayOfWeek.MONDAY).minusWeeks(2)
        repo.updateActiveSlotSemester(SemesterConfig(name = "2026秋季", startDate = start.toString(), totalWeeks = 20))
        // The only course falls in week 3.
        repo.updateActiveSlotCourses(listOf(course(weeks = listOf(3))))
    }

    /**
     * DayOfWeek.value counts Monday as 1, the same numbering the day indicator and date lists use
     * below.
     */
    private fun course(weeks: List<Int>) = Course(
        id = "c1", name = "高等数学", room = "A101", day = today.dayOfWeek.value,
        startSection = 1, sectionCount = 2, weeks = weeks, color = -1,
    )

    private fun createWidget() = host.createWidget(ScheduleWidgetProvider::class.java, R.layout.widget_schedule)

    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun title(widgetId: Int) = host.getViewFor(widgetId).text(R.id.tv_week_title)

    /**
     * A fresh provider handles each intent synchronously; a null id leaves the widget extra out.
     */
    private fun send(action: String, widgetId: Int?) {
        val intent = Intent(app, ScheduleWidgetProvider::class.java).setAction(action)
        if (widgetId != null) intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        ScheduleWidgetProvider().onReceive(app, intent)
    }

    /**
     * Both lists are indexed by day minus 1, Monday first.
     */
    private val dayIndicators = listOf(R.id.ind_day_1, R.id.ind_day_2, R.id.ind_day_3, R.id.ind_day_4, R.id.ind_day_5, R.id.ind_day_6, R.id.ind_day_7)
    private val dateIds = listOf(R.id.tv_date_1, R.id.tv_date_2, R.id.tv_date_3, R.id.tv_date_4, R.id.tv_date_5, R.id.tv_date_6, R.id.tv_date_7)

    /** Days whose today indicator is visible. */
    private fun markedDays(view: View) = (1..7).filter { view.findViewById<View>(dayIndicators[it - 1])!!.visibility == View.VISIBLE }

    /**
     * The intent carries the widget id, so the factory can tell which widget's week to draw.
     */
    private fun factory(widgetId: Int) = ScheduleRemoteViewsFactory(
        app, Intent(app, ScheduleWidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId),
    )

    /**
     * The row's RemoteViews inflate into an ImageView, so the whole grid row is one bitmap.
     */
    private fun ScheduleRemoteViewsFactory.bitmap(): Bitmap {
        val image = getViewAt(0).apply(app, FrameLayout(app)) as ImageView
        return (image.drawable as BitmapDrawable).bitmap
    }

    /** The job: a placed widget shows the week and semester, this week's dates with today marked, and the grid row. */
    @Test
    fun placedWidgetShowsWeekSemesterDatesTodayAndGrid() {
        val view = host.getViewFor(createWidget())
        // The title shows week 3, then the semester name.
        assertEquals("第 3 周 · 2026秋季", view.text(R.id.tv_week_title))
        val dow = today.dayOfWeek.value
        assertEquals("一", view.text(R.id.tv_day_1))
        // Today's column shows month/day without zero padding.
        assertEquals("${today.monthValue}/${today.dayOfMonth}", view.text(dateIds[dow - 1]))
        val monday = today.with(DayOfWeek.MONDAY)
        assertEquals("${monday.monthValue}/${monday.dayOfMonth}", view.text(R.id.tv_date_1))
        // Only today's indicator is visible.
        assertEquals(listOf(dow), markedDays(view))
        // The reset button stays hidden while the current week is shown.
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_reset_week)!!.visibility)
        // The list is served by ScheduleWidgetService's factory: one grid row, the empty view hidden.
        assertEquals(1, view.findViewById<ListView>(R.id.lv_schedule_scroll)!!.adapter.count)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ll_widget_empty)!!.visibility)
    }

    /** The default semester name is left out of the title. */
    @Test
    fun defaultSemesterNameIsNotShown() {
        // With the name 当前学期, the title drops the part after the week.
        repo.updateActiveSlotSemester(repo.getActiveSlot().semester.copy(name = "当前学期"))
        assertEquals("第 3 周", title(createWidget()))
    }

    /** Next/previous/reset change only the tapped widget's week; the shown week is clamped; no id, no change. */
    @Test
    fun weekButtonsShiftAndResetThatWidgetsWeek() {
        // Two widgets, so a change to one can be checked against the other.
        val (a, b) = listOf(createWidget(), createWidget())
        send(ScheduleWidgetProvider.ACTION_NEXT_WEEK, a)
        send(ScheduleWidgetProvider.ACTION_NEXT_WEEK, a)
        // Two taps take a from week 3 to week 5, while b still shows week 3.
        assertEquals("第 5 周 · 2026秋季", title(a))
        assertEquals("第 3 周 · 2026秋季", title(b))
        val shifted = host.getViewFor(a)
        assertEquals(View.VISIBLE, shifted.findViewById<View>(R.id.btn_reset_week)!!.visibility)
        // Today is not in week 5, so no day is marked, and the dates move to the Monday two weeks
        // on.
        assertEquals(emptyList<Int>(), markedDays(shifted))
        val mondayOfWeek5 = today.with(DayOfWeek.MONDAY).plusWeeks(2)
        assertEquals("${mondayOfWeek5.monthValue}/${mondayOfWeek5.dayOfMonth}", shifted.text(R.id.tv_date_1))

        send(ScheduleWidgetProvider.ACTION_PREV_WEEK, a)
        assertEquals("第 4 周 · 2026秋季", title(a))
        // Without a widget id, the broadcast changes nothing: a stays at week 4.
        send(ScheduleWidgetProvider.ACTION_NEXT_WEEK, null)
        assertEquals("第 4 周 · 2026秋季", title(a))

        send(ScheduleWidgetProvider.ACTION_RESET_WEEK, a)
        val reset = host.getViewFor(a)
        assertEquals("第 3 周 · 2026秋季", reset.text(R.id.tv_week_title))
        assertEquals(View.GONE, reset.findViewById<View>(R.id.btn_reset_week)!!.visibility)
        // Reset restores week 3, hides the button and marks today again.
        assertEquals(listOf(today.dayOfWeek.value), markedDays(reset))

        // Five taps back from week 3 would give week -2; the week stops at 1.
        repeat(5) { send(ScheduleWidgetProvider.ACTION_PREV_WEEK, b) }
        assertEquals("第 1 周 · 2026秋季", title(b))
    }

    /** The factory draws the active slot's courses of the widget's week, in both widget styles. */
    @Test
    fun factoryRendersTheWidgetsWeekFromTheActiveSlotInBothStyles() {
        val id = createWidget()
        // onCreate loads the data before count is read; the one course gives one row.
        val factory = factory(id).apply { onCreate() }
        assertEquals(1, factory.count)
        // A copy, so later renders cannot alter the snapshot.
        val withCourse = factory.bitmap().copy(Bitmap.Config.ARGB_8888, false)

        // Moving the course to week 4 empties the week 3 grid, so the new bitmap differs.
        repo.updateActiveSlotCourses(listOf(course(weeks = listOf(4))))
        factory.onDataSetChanged()
        val withoutCourse = factory.bitmap().copy(Bitmap.Config.ARGB_8888, false)
        assertFalse(withCourse.sameAs(withoutCourse))

        // The widget's offset (next week) brings the week-4 course into the grid.
        send(ScheduleWidgetProvider.ACTION_NEXT_WEEK, id)
        // The reload now uses the widget's offset of one week. The week-4 course then appears on
        // the same day and sections as before, giving identical pixels.
        factory.onDataSetChanged()
        assertTrue(withCourse.sameAs(factory.bitmap()))
        // The default style paints the grid on an opaque background: the pixel near the corner has
        // full alpha.
        assertEquals(Color.alpha(0xFFFAF8F5.toInt()), Color.alpha(withCourse.getPixel(1, 1)))

        // Liquid glass: the app's style switch notifies the widget, which takes the glass background,
        // and the grid is drawn on a transparent background.
        repo.saveTheme(repo.loadTheme().copy(widgetStyle = "liquid_glass"))
        // The update this triggers runs when the main looper is drained on the next line.
        ScheduleWidgetProvider.notifyDataChanged(app)
        shadowOf(Looper.getMainLooper()).idle()
        val root = host.getViewFor(id).findViewById<View>(R.id.widget_root)!!
        val glass = BitmapFactory.decodeResource(app.resources, R.drawable.widget_glass_bg)
        // The widget root's background is the glass drawable, compared pixel for pixel.
        assertTrue((root.background as BitmapDrawable).bitmap.sameAs(glass))
        factory.onDataSetChanged()
        val liquid = factory.bitmap()
        // In this style the corner pixel is fully transparent, and the grid differs from the
        // default-style one.
        assertEquals(0, Color.alpha(liquid.getPixel(1, 1)))
        assertFalse(liquid.sameAs(withCourse))
    }

    /** With no courses in the active slot the factory has no row and the widget shows its empty view. */
    @Test
    fun slotWithoutCoursesShowsTheEmptyView() {
        repo.updateActiveSlotCourses(emptyList())
        val view = host.getViewFor(createWidget())
        // The factory gives zero rows, and the empty view is shown with its message.
        assertEquals(0, view.findViewById<ListView>(R.id.lv_schedule_scroll)!!.adapter.count)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ll_widget_empty)!!.visibility)
        assertEquals("暂无课程", view.text(R.id.tv_empty_text))
    }
}
