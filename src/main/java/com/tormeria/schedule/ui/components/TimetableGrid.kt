/*
 * Draws a weekly timetable: a header row with the month and each visible day's name and date, then
 * a vertically scrolling grid with a section-time column and one column per visible day. Courses
 * are optionally filtered to the active week and grouped by day and start section. Each group is
 * drawn as one card laid over that day's clickable empty cells. A remembered map records which
 * course of a crowded slot is shown, and the card's cycle action advances it, while taps on cells
 * or cards go to the two callbacks.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import com.tormeria.schedule.model.ThemeConfig
import androidx.compose.material3.MaterialTheme
import androidx.compose.foundation.layout.Arrangement

@Composable
fun TimetableGrid(
    courses: List<Course>,
    semester: SemesterConfig,
    sectionTimes: List<SectionTime>,
    theme: ThemeConfig,
    activeWeek: Int,
    weekDates: List<Pair<String, Boolean>>,
    onCourseClick: (Course) -> Unit,
    onEmptyCellClick: (day: Int, section: Int) -> Unit
) {
    val dayLabels = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")
    // Days are numbered 1 to 7 starting Monday, and both dayLabels and weekDates are read at day -
    // 1, so hiding the weekend simply drops days 6 and 7.
    val visibleDays = if (theme.showWeekend) (1..7).toList() else (1..5).toList()
    // One section's height in dp, shared by the time column, empty cells and card placement so
    // they line up; a course starting at section 3 for 2 sections sits 120dp down and is 120dp
    // tall.
    val sectionHeight = 60f
    val scrollState = rememberScrollState()
    // Keyed by the same "day-startSection" string as displayCourses, each value is the index of
    // the course shown in that slot; a missing key means index 0.
    val expandedConflicts = remember { mutableStateMapOf<String, Int>() }

    // Recomputed only when the course list, the active week or the non-current-week flag changes;
    // the other theme settings do not affect grouping.
    val displayCourses = remember(courses, activeWeek, theme.showNonCurrentWeek) {
        val filtered = if (theme.showNonCurrentWeek) courses
        else courses.filter { it.weeks.contains(activeWeek) }
        // Courses are grouped only by their exact start, so two courses on one day that overlap
        // but start at different sections form separate groups and draw as separate, overlapping
        // cards.
        filtered.groupBy { "${it.day}-${it.startSection}" }
            .mapValues { (_, cl) ->
                if (cl.size > 1) {
                    // sortedBy is stable, so courses running in activeWeek move ahead of the rest
                    // without reordering within each tier, and the default index 0 shows an active
                    // course whenever the slot has one.
                    cl.sortedBy { c ->
                        if (c.weeks.contains(activeWeek)) 0 else 1
                    }
                } else cl
            }
    }

    Column(modifier = Modifier.fillMaxSize().padding(4.dp)) {
        // Header
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 14.dp, topEnd = 14.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.8f)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The month is the text before the first "/" of the first date, with a fixed "8"
                // used when weekDates is empty.
                val month = weekDates.firstOrNull()?.first?.split("/")?.firstOrNull() ?: "8"
                Column(modifier = Modifier.width(36.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("${month}月", color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 11.sp, fontWeight = FontWeight.Bold)
                }
                visibleDays.forEach { day ->
                    val dateInfo = weekDates.getOrNull(day - 1) ?: Pair("", false)
                    val isToday = dateInfo.second
                    Column(modifier = Modifier.weight(1f).padding(vertical = 2.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(dayLabels[day - 1], color = if (isToday) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface, fontSize = 11.sp,
                            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Medium)
                        Surface(
                            shape = CircleShape,
                            color = if (isToday) MaterialTheme.colorScheme.primary else Color.Transparent
                        ) {
                            Text(dateInfo.first, modifier = Modifier.padding(horizontal = 4.dp, vertical = 1.dp),
                                color = if (isToday) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 9.sp,
                                fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal)
                        }
                    }
                }
            }
        }

        // Grid
        Surface(
            modifier = Modifier.fillMaxWidth().weight(1f),
            shape = RoundedCornerShape(bottomEnd = 14.dp, bottomStart = 14.dp),
            color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
            tonalElevation = 1.dp
        ) {
            // The time column and every day column sit inside one scrolling Row, so they scroll
            // together.
            Row(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                Column(modifier = Modifier.width(36.dp).background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f))) {
                    sectionTimes.forEach { st ->
                        Column(
                            modifier = Modifier.height(sectionHeight.dp).padding(horizontal = 2.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The label comes from SectionTime.section, the same number the empty
                            // cells report, not from the item's position in the list.
                            Text(st.section.toString(), color = MaterialTheme.colorScheme.onSurface, fontSize = 12.sp, fontWeight = FontWeight.Bold)
                            if (theme.showSectionTimes) {
                                Text(st.startTime, color = MaterialTheme.colorScheme.onSurfaceVariant, fontSize = 8.sp, lineHeight = 9.sp)
                                Text(st.endTime, color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f), fontSize = 8.sp, lineHeight = 9.sp)
                            }
                        }
                        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
                    }
                }

                visibleDays.forEach { day ->
                    val isToday = weekDates.getOrNull(day - 1)?.second ?: false
                    // Each day column is fixed at the full grid height, giving the overlaid cards
                    // a box tall enough to be offset within.
                    Box(
                        modifier = Modifier.weight(1f)
                            .height((sectionTimes.size * sectionHeight).dp)
                            .background(if (isToday) MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.08f) else Color.Transparent)
                    ) {
                        Column(modifier = Modifier.fillMaxSize()) {
                            sectionTimes.forEach { st ->
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth().height(sectionHeight.dp)
                                        .clickable { onEmptyCellClick(day, st.section) }
                                )
                                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
                            }
                        }

                        // Course cards are laid over the empty cells, shifted down to their start section
                        displayCourses.filterKeys { key -> key.startsWith("$day-") }.forEach { (key, cl) ->
                            if (cl.isEmpty()) return@forEach
                            // The stored index is reduced modulo the group size before use, so an
                            // index left over from a larger group stays in range; for example, a
                            // stored 3 in a group of 2 shows item 1.
                            val ci = expandedConflicts[key] ?: 0
                            val course = cl[ci % cl.size]
                            // Only matters when non-current weeks are shown, since otherwise every
                            // displayed course contains activeWeek.
                            val hasWeek = course.weeks.contains(activeWeek)
                            // startSection counts from 1, so a course in section 1 gets zero
                            // offset.
                            val topOffset = ((course.startSection - 1) * sectionHeight).dp
                            val cardHeight = (course.sectionCount * sectionHeight).dp
                            Box(modifier = Modifier.fillMaxWidth().height(cardHeight).offset(y = topOffset)) {
                                // The card gets the whole group and the shown index. Its cycle
                                // action advances the stored index in a loop, so 3 courses go 0,
                                // 1, 2, 0, and its click reports the course shown in this
                                // composition.
                                CourseCard(
                                    course, hasWeek,
                                    theme.cardOpacity,
                                    theme.cardCornerRadius,
                                    cl, ci % cl.size,
                                    { expandedConflicts[key] = (ci + 1) % cl.size },
                                    { onCourseClick(course) }
                                )
                            }
                        }
                    }
                    // A divider follows each day column, including the last one.
                    VerticalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.2f))
                }
            }
        }
    }
}
