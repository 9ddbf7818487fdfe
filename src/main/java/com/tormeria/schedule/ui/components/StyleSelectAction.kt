package com.tormeria.schedule.ui.components

import android.content.Context
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.widget.ScheduleWidgetProvider

internal class StyleSelectAction(
    private val onUpdateTheme: (ThemeConfig) -> Unit,
    private val theme: ThemeConfig,
    private val styleId: String,
    private val context: Context,
) : () -> Unit {
    /**
     * Replaces only widgetStyle in a copy of the captured theme, then notifies the schedule widget.
     */
    override fun invoke() {
        onUpdateTheme(theme.copy(widgetStyle = styleId))
        ScheduleWidgetProvider.notifyDataChanged(context)
    }

}
