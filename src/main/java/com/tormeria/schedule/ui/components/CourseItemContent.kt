/*
 * Draws one parsed course as a row: a checkbox tied to a shared set of selected ids, then the
 * course name and a one-line summary of day, section span, week count, room and teacher. The
 * checked flag is passed in rather than read from the set, so the box shows whatever the caller
 * derived while each click writes straight to the shared set.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.ParsedCourseItem

/**
 * 单个课程项
 */
internal class CourseItemContent(
    private val isChecked: Boolean,
    private val item: ParsedCourseItem,
    private val selectedIdsState: MutableState<Set<String>>,
    private val dayName: String
) {

    @Composable
    operator fun invoke() {
        Row(modifier = Modifier.padding(10.dp), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = { checked ->
                    selectedIdsState.value = if (checked) {
                        // Adding an id already in the set leaves it unchanged, and removing an
                        // absent id is likewise a no-op.
                        selectedIdsState.value + item.id
                    } else {
                        selectedIdsState.value - item.id
                    }
                }
            )
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    item.name,
                    fontWeight = FontWeight.Bold,
                    fontSize = 13.sp
                )
                val startSection = item.startSection
                // Sections are inclusive: startSection 3 with sectionCount 2 gives the range 3-4.
                val endSection = item.startSection + item.sectionCount - 1
                // Counts the listed weeks, not a span: weeks [1, 2, 3, 5] shows as 4周.
                val weeksCount = item.weeks.size
                val weeksStr = "${weeksCount}周"
                Text(
                    text = "周$dayName 第$startSection-${endSection}节 · $weeksStr · ${item.room} · ${item.teacher}",
                    fontSize = 11.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
