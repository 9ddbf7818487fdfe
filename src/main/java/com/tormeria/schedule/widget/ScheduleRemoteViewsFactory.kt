/*
 * Renders the active timetable slot into one bitmap for the list inside a home-screen widget, and
 * serves it as that list's single row. The host calls onCreate and then onDataSetChanged, and both
 * go through loadData. loadData reads the active slot, section times, theme and this widget's
 * stored week offset, then swaps in a freshly rendered bitmap and recycles the previous one.
 * getViewAt wraps whatever bitmap is current, and onDestroy releases it.
 */
package com.tormeria.schedule.widget

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.tormeria.schedule.R
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.TimetableSlot

class ScheduleRemoteViewsFactory(
    private val context: Context,
    intent: Intent
) : RemoteViewsService.RemoteViewsFactory {

    /**
     * Read once from the service intent; it forms the "week_offset_<id>" key that
     * ScheduleWidgetProvider writes for the same widget.
     */
    private val appWidgetId: Int = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

    private var activeSlot: TimetableSlot = TimetableSlot("default", "默认课表")
    private var sectionTimes: List<SectionTime> = emptyList()
    private var targetWeek: Int = 1
    
    /**
     * The only row's content, owned by this factory; null means the list has no rows.
     */
    private var currentRenderedBitmap: Bitmap? = null

    override fun onCreate() {
        loadData()
    }

    override fun onDataSetChanged() {
        loadData()
    }

    override fun onDestroy() {
        try {
            if (currentRenderedBitmap != null) {
                currentRenderedBitmap?.recycle()
            }
            currentRenderedBitmap = null
        } catch (_: Exception) {}
    }

    /**
     * Zero rows when nothing was rendered (empty slot, or the first load failed), so the host
     * falls back to the empty view the provider registered.
     */
    override fun getCount(): Int = if (currentRenderedBitmap != null) 1 else 0

    override fun getViewAt(position: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.widget_schedule_item)
        
        val bmp = currentRenderedBitmap
        // The bitmap may have been recycled by a later loadData, so it is checked before it is
        // attached.
        if (bmp != null && !bmp.isRecycled) {
            rv.setImageViewBitmap(R.id.iv_schedule_grid, bmp)
        }

        // Merged by the host with the pending-intent template that the provider sets on the list.
        val fillInIntent = Intent().apply {
            putExtra("action", "open_timetable")
        }
        rv.setOnClickFillInIntent(R.id.iv_schedule_grid, fillInIntent)

        return rv
    }

    override fun getLoadingView(): RemoteViews? = null

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true

    /**
     * Any exception is logged and swallowed, leaving the previously rendered bitmap and fields as
     * they were.
     */
    private fun loadData() {
        try {
        val repo = ScheduleRepository(context)
        activeSlot = repo.getActiveSlot()
        sectionTimes = repo.loadSectionTimes()
        
        val prefs = context.getSharedPreferences(ScheduleWidgetProvider.PREF_NAME, Context.MODE_PRIVATE)
        val weekOffset = prefs.getInt("week_offset_$appWidgetId", 0)
        val baseWeek = repo.calculateCurrentWeek(activeSlot.semester.startDate, activeSlot.semester.totalWeeks)
        // Clamps to the semester: base week 3 with offset -5 gives -2, which becomes week 1.
        targetWeek = (baseWeek + weekOffset).coerceIn(1, activeSlot.semester.totalWeeks)
        
        val widgetWidth = context.resources.displayMetrics.widthPixels
        // Uses the screen width with a floor of 720 px: a 600 px screen renders at 720, a 1080 px
        // screen at 1080.
        val renderWidth = if (widgetWidth < 720) 720 else widgetWidth
        
        val theme = repo.loadTheme()
        val oldBitmap = currentRenderedBitmap
        // A slot without courses has no grid row, so the host shows the empty view ("暂无课程").
        currentRenderedBitmap = if (activeSlot.courses.isEmpty()) null else ScheduleWidgetRenderer.renderTimetableGrid(
            context,
            activeSlot.courses,
            sectionTimes,
            targetWeek,
            theme,
            renderWidth
        )
        
        // Recycled only after the field points at the new bitmap, so getViewAt never picks up the
        // old one.
        if (oldBitmap != null) {
            oldBitmap.recycle()
        }
        } catch (e: Exception) {
            android.util.Log.e("ScheduleWidgetFactory", "Failed to render widget timetable", e)
        }
    }
}
