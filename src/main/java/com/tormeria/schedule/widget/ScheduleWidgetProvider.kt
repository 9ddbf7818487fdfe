/*
 * Drives the weekly timetable widget: it builds each instance's header, week navigation buttons
 * and day strip, then attaches ScheduleRemoteViewsFactory through ScheduleWidgetService to draw
 * the grid. Each instance keeps its own week offset in shared preferences under
 * "week_offset_<id>". The prev, next and reset buttons change that offset and redraw only the
 * widget that was tapped. Data-change broadcasts and time, date and time-zone changes redraw every
 * instance. onDeleted drops the offsets of removed widgets.
 */
package com.tormeria.schedule.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.RemoteViews
import com.tormeria.schedule.MainActivity
import com.tormeria.schedule.R
import com.tormeria.schedule.data.ScheduleRepository
import java.time.LocalDate

class ScheduleWidgetProvider : AppWidgetProvider() {

    companion object {
        /**
         * Preferences file read by ScheduleRemoteViewsFactory as well, so the offset key format
         * must match in both classes.
         */
        const val PREF_NAME = "weekbox_widget_prefs"
        const val ACTION_PREV_WEEK = "com.tormeria.schedule.widget.ACTION_PREV_WEEK"
        const val ACTION_NEXT_WEEK = "com.tormeria.schedule.widget.ACTION_NEXT_WEEK"
        const val ACTION_RESET_WEEK = "com.tormeria.schedule.widget.ACTION_RESET_WEEK"
        const val ACTION_DATA_CHANGED = "com.tormeria.schedule.widget.ACTION_DATA_CHANGED"

        /**
         * 发送数据变更广播，使所有桌面小组件刷新。
         */
        fun notifyDataChanged(context: Context) {
            // Explicit broadcast to this provider class; onReceive handles it in the same branch
            // as the time and date changes.
            val intent = Intent(context, ScheduleWidgetProvider::class.java).apply {
                action = ACTION_DATA_CHANGED
            }
            context.sendBroadcast(intent)
        }
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Removes the per-widget offsets so stale keys do not pile up for widget ids that no longer
     * exist.
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        for (appWidgetId in appWidgetIds) {
            editor.remove("week_offset_$appWidgetId")
        }
        editor.apply()
        super.onDeleted(context, appWidgetIds)
    }

    /**
     * Custom actions are handled first; super then dispatches the standard widget broadcasts to
     * onUpdate and onDeleted.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val appWidgetManager = AppWidgetManager.getInstance(context)
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

        when (intent.action) {
            ACTION_PREV_WEEK -> {
                // A button broadcast without a widget id is ignored.
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val offset = prefs.getInt("week_offset_$appWidgetId", 0)
                    // The stored offset is not bounded; only the displayed week is clamped. On the
                    // last week, pressing next twice still stores +2 and keeps the reset button
                    // visible.
                    prefs.edit().putInt("week_offset_$appWidgetId", offset - 1).apply()
                    updateAppWidget(context, appWidgetManager, appWidgetId)
                }
            }
            ACTION_NEXT_WEEK -> {
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    val offset = prefs.getInt("week_offset_$appWidgetId", 0)
                    prefs.edit().putInt("week_offset_$appWidgetId", offset + 1).apply()
                    updateAppWidget(context, appWidgetManager, appWidgetId)
                }
            }
            ACTION_RESET_WEEK -> {
                if (appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
                    prefs.edit().putInt("week_offset_$appWidgetId", 0).apply()
                    updateAppWidget(context, appWidgetManager, appWidgetId)
                }
            }
            // These triggers carry no widget id, so every instance registered for this provider is
            // redrawn.
            ACTION_DATA_CHANGED, Intent.ACTION_TIMEZONE_CHANGED, Intent.ACTION_TIME_CHANGED, Intent.ACTION_DATE_CHANGED -> {
                // Refresh all active instances of the widget for these global triggers
                val activeWidgetIds = appWidgetManager.getAppWidgetIds(
                    ComponentName(context, ScheduleWidgetProvider::class.java)
                )
                for (id in activeWidgetIds) {
                    updateAppWidget(context, appWidgetManager, id)
                }
            }
        }
        super.onReceive(context, intent)
    }

    /**
     * Rebuilds the full RemoteViews for one widget and then asks the list to reload. That reload
     * reaches the factory's onDataSetChanged, which re-reads the same offset and repaints the
     * grid.
     */
    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val repo = ScheduleRepository(context)
        val slot = repo.getActiveSlot()
        
        // The week count is held to 1..40 before any week is derived from it, so coerceIn below
        // always gets a valid range.
        val totalWeeks = slot.semester.totalWeeks.coerceIn(1, 40)
        val currentWeek = repo.calculateCurrentWeek(slot.semester.startDate, totalWeeks)
        
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val weekOffset = prefs.getInt("week_offset_$appWidgetId", 0)
        
        // With current week 5 and offset -7 the result is -2, which clamps to week 1; with 16
        // weeks and offset +20 it shows week 16.
        val targetWeek = (currentWeek + weekOffset).coerceIn(1, totalWeeks)

        val theme = repo.loadTheme()
        val views = RemoteViews(context.packageName, R.layout.widget_schedule)
        
        // Background Styling based on theme
        val isGlass = theme.widgetStyle == "liquid_glass"
        if (isGlass) {
            views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_glass_bg)
            views.setInt(R.id.btn_prev_week, "setBackgroundResource", R.drawable.widget_btn_glass_bg)
            views.setInt(R.id.btn_next_week, "setBackgroundResource", R.drawable.widget_btn_glass_bg)
            views.setInt(R.id.btn_reset_week, "setBackgroundResource", R.drawable.widget_btn_glass_bg)
        } else {
            views.setInt(R.id.widget_root, "setBackgroundResource", R.drawable.widget_card_bg)
            views.setInt(R.id.btn_prev_week, "setBackgroundResource", R.drawable.widget_btn_bg)
            views.setInt(R.id.btn_next_week, "setBackgroundResource", R.drawable.widget_btn_bg)
            views.setInt(R.id.btn_reset_week, "setBackgroundResource", R.drawable.widget_btn_bg)
        }

        // 1. Title Header
        val semesterSuffix = if (slot.semester.name != "当前学期" && !slot.semester.name.isBlank()) " · ${slot.semester.name}" else ""
        // The semester name is appended only when it is non-blank and differs from the default
        // name.
        views.setTextViewText(R.id.tv_week_title, "第 $targetWeek 周$semesterSuffix")
        
        // Toggle reset button visibility
        views.setViewVisibility(R.id.btn_reset_week, if (weekOffset != 0) View.VISIBLE else View.GONE)

        // 2. Buttons Pending Intents
        val prevIntent = Intent(context, ScheduleWidgetProvider::class.java).apply {
            action = ACTION_PREV_WEEK
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // A timestamped data URI makes this intent differ under Intent.filterEquals from
            // intents built on earlier updates.
            data = Uri.parse("widget://action/prev/$appWidgetId/${System.currentTimeMillis()}")
        }
        // Request codes are unique per widget and button: widget 7 gets 71, 72 and 73 for prev,
        // next and reset.
        val prevPending = PendingIntent.getBroadcast(context, appWidgetId * 10 + 1, prevIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.btn_prev_week, prevPending)

        val nextIntent = Intent(context, ScheduleWidgetProvider::class.java).apply {
            action = ACTION_NEXT_WEEK
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.parse("widget://action/next/$appWidgetId/${System.currentTimeMillis()}")
        }
        val nextPending = PendingIntent.getBroadcast(context, appWidgetId * 10 + 2, nextIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.btn_next_week, nextPending)

        val resetIntent = Intent(context, ScheduleWidgetProvider::class.java).apply {
            action = ACTION_RESET_WEEK
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            data = Uri.parse("widget://action/reset/$appWidgetId/${System.currentTimeMillis()}")
        }
        val resetPending = PendingIntent.getBroadcast(context, appWidgetId * 10 + 3, resetIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.btn_reset_week, resetPending)

        // 3. Main App Activity Launcher for click on header and empty state
        val mainActivityIntent = Intent(context, MainActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        // One activity PendingIntent serves the title, the empty view and, as a template, the list
        // rows.
        val mainActivityPending = PendingIntent.getActivity(context, 0, mainActivityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        views.setOnClickPendingIntent(R.id.ll_center_title, mainActivityPending)
        views.setOnClickPendingIntent(R.id.ll_widget_empty, mainActivityPending)

        // 4. Header dates (自然周 Monday to Sunday)
        val today = LocalDate.now()
        val todayDayOfWeekIndex = today.dayOfWeek.value // Monday = 1 ... Sunday = 7
        
        // Dates of the target week, taken from the repository
        val weekDates = repo.getWeekDates(slot.semester.startDate, targetWeek)
        
        // Takes the text before the first "/" of the first date label as the month. It falls back
        // to today's month when the repository returns no dates.
        val monthVal = weekDates.firstOrNull()?.first?.split("/")?.firstOrNull() ?: today.monthValue.toString()
        views.setTextViewText(R.id.tv_header_sec, "${monthVal}月\n节")

        val dayIndicatorIds = intArrayOf(
            R.id.ind_day_1, R.id.ind_day_2, R.id.ind_day_3, R.id.ind_day_4,
            R.id.ind_day_5, R.id.ind_day_6, R.id.ind_day_7
        )
        val dayNameIds = intArrayOf(
            R.id.tv_day_1, R.id.tv_day_2, R.id.tv_day_3, R.id.tv_day_4,
            R.id.tv_day_5, R.id.tv_day_6, R.id.tv_day_7
        )
        val dateNumIds = intArrayOf(
            R.id.tv_date_1, R.id.tv_date_2, R.id.tv_date_3, R.id.tv_date_4,
            R.id.tv_date_5, R.id.tv_date_6, R.id.tv_date_7
        )
        val dayNamesCN = arrayOf("一", "二", "三", "四", "五", "六", "日")

        for (i in 0 until 7) {
            val dayIdx = i + 1
            val isUnshifted = (weekOffset == 0)
            // A day is highlighted only when no offset is applied, so it marks today's weekday in
            // the current week and never in a browsed week.
            val isToday = (dayIdx == todayDayOfWeekIndex) && isUnshifted
            
            // Missing dates leave that column's date text blank.
            val dateObj = weekDates.getOrNull(i)
            val dateNumStr = dateObj?.first ?: ""

            views.setTextViewText(dayNameIds[i], dayNamesCN[i])
            views.setTextViewText(dateNumIds[i], dateNumStr)
            
            if (isToday) {
                views.setTextColor(dayNameIds[i], Color.parseColor("#1F1E1D"))
                views.setTextColor(dateNumIds[i], Color.parseColor("#1F1E1D"))
                views.setViewVisibility(dayIndicatorIds[i], View.VISIBLE)
            } else {
                views.setTextColor(dayNameIds[i], Color.parseColor("#8C877D"))
                views.setTextColor(dateNumIds[i], Color.parseColor("#8C877D"))
                views.setViewVisibility(dayIndicatorIds[i], View.INVISIBLE)
            }
        }

        // 5. RemoteViewsService Adapter
        val serviceIntent = Intent(context, ScheduleWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // A unique data URI per update makes the adapter intent distinct under filterEquals,
            // so the host does not treat it as the same intent as an earlier one.
            data = Uri.parse("widget://service/$appWidgetId/${System.currentTimeMillis()}")
        }
        views.setRemoteAdapter(R.id.lv_schedule_scroll, serviceIntent)
        // Row clicks merge the factory's fill-in intent into this template.
        views.setPendingIntentTemplate(R.id.lv_schedule_scroll, mainActivityPending)
        // Shown whenever the factory reports zero rows.
        views.setEmptyView(R.id.lv_schedule_scroll, R.id.ll_widget_empty)

        // Apply Update
        appWidgetManager.updateAppWidget(appWidgetId, views)
        // Triggers onDataSetChanged in the factory so the grid is re-rendered for the newly
        // computed week.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lv_schedule_scroll)
    }
}
