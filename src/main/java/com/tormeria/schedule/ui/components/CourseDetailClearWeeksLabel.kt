/*
 * Renders the small muted label for the week picker's clear button; the button content calls the
 * object's RowScope invoke extension through with(CourseDetailClearWeeksLabel) { invoke() }.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal object CourseDetailClearWeeksLabel {
    // Content of a TextButton, hence the RowScope receiver
    @Composable
    operator fun RowScope.invoke() {
        // Size and color are fixed here and override the surrounding text style and content color.
        Text(text = "清空", color = anthropicMuted, fontSize = 11.sp)
    }
}
