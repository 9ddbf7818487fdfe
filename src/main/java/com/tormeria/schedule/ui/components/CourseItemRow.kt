/*
 * Draws one course as a selectable row: a checkbox beside the course name and a one-line summary
 * of day, section range, week count, teacher and room. The checkbox's change callback is a
 * ToggleEntityAction built from the item and the shared selectedIds state. The caller supplies the
 * checked flag, the day label and the end section, so the row derives none of them itself.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.data.local.CourseEntity

internal class CourseItemRow(
    private val isChecked: Boolean,
    private val item: CourseEntity,
    private val selectedIds: MutableState<Set<String>>,
    private val dayName: String,
    private val endSec: Int
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = remember(item) { ToggleEntityAction(item, selectedIds) }
            )
            
            Column(modifier = Modifier.weight(1f)) {
                Text(text = item.name, fontSize = 14.sp, fontWeight = FontWeight.Bold)
                val timeInfo = buildString {
                    // Example: dayName "一", startSection 3, endSec 4 and 16 weeks give "周一 第3-4节 ·
                    // 16周".
                    append("周$dayName 第${item.startSection}-${endSec}节")
                    append(" · ${item.weeks.size}周")
                    // A blank teacher or room field is left out together with its separator.
                    if (!item.teacher.isBlank()) append(" · ${item.teacher}")
                    if (!item.room.isBlank()) append(" · ${item.room}")
                }
                Text(
                    text = timeInfo,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 12.sp
                )
            }
        }
    }
}
