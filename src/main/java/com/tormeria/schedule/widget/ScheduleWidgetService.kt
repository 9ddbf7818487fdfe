package com.tormeria.schedule.widget

import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Service that provides the [ScheduleRemoteViewsFactory] for the schedule widget.
 */
class ScheduleWidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        // Each request gets a new factory built from the application context and the request
        // intent.
        return ScheduleRemoteViewsFactory(applicationContext, intent)
    }
}
