/*
 * Draws one row of the course list for a given index. Each row is a tappable card with a checkbox,
 * the course name and a line giving day, section range and location. Tapping a row adds its course
 * id to the shared selected-id set or removes it. That one set drives the row colour, the checkbox
 * and the counts on the save labels.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.data.local.CourseEntity
import com.tormeria.schedule.ui.theme.googleBlue

internal class BrowserScreenItemContent(
    private val items: List<CourseEntity>,
    private val selectedIdsDelegate: MutableState<Set<String>>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val course = items[index]
        // Selection is matched by id, so courses that share an id are selected and deselected
        // together.
        val selected = selectedIdsDelegate.value.contains(course.id)
        val daysOfWeek = arrayOf("\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d", "\u65e5")
        // Days outside 1..7 fall back to the first day label
        val day = daysOfWeek.getOrElse(course.day - 1) { "\u4e00" }
        // The end section is inclusive. For example, startSection 3 with sectionCount 2 gives 3 +
        // 2 - 1 = 4, which is shown as 3-4.
        val endSection = course.startSection + course.sectionCount - 1
        val containerColor = if (selected) googleBlue.copy(alpha = 0.08f) else MaterialTheme.colorScheme.surface.copy(alpha = 0.4f)
        // The lambda is rebuilt whenever this row's selected flag or its course changes, so it
        // always captures the current flag.
        val onClick = remember(selected, course) {
            {
                // A new set is assigned instead of changing the old one in place, so the
                // MutableState sees a new value and triggers recomposition. Reading value again
                // keeps any toggles made by other rows.
                selectedIdsDelegate.value = if (selected) {
                    selectedIdsDelegate.value - course.id
                } else {
                    selectedIdsDelegate.value + course.id
                }
            }
        }
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick),
            shape = RoundedCornerShape(12),
            color = containerColor
        ) {
            Row(modifier = Modifier.fillMaxWidth().padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                // A null onCheckedChange makes the checkbox display-only. Every toggle goes
                // through the Surface's clickable.
                Checkbox(checked = selected, onCheckedChange = null, modifier = Modifier.size(24.dp), colors = CheckboxDefaults.colors(checkedColor = googleBlue, uncheckedColor = MaterialTheme.colorScheme.surfaceVariant))
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    Text(course.name, fontWeight = FontWeight.Bold, fontSize = 15.sp, color = MaterialTheme.colorScheme.onSurface, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Spacer(modifier = Modifier.height(2.dp))
                    Text("\u5468$day \u7b2c${course.startSection}-${endSection}\u8282 @ ${course.location}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
            }
        }
    }
}
