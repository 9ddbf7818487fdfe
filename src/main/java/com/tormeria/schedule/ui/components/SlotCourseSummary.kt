/*
 * Shows a muted line with the slot's course count and total semester weeks. For example, 3 courses
 * and 16 weeks give "3 门课程 · 16 周".
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.TimetableSlot
import com.tormeria.schedule.ui.theme.AnthropicMuted

@Composable
internal fun SlotCourseSummary(slot: TimetableSlot) {
    Text(
        text = "${slot.courses.size} 门课程 · ${slot.semester.totalWeeks} 周",
        color = AnthropicMuted,
        fontSize = 12.sp,
    )
}
