/*
 * Draws a weekly timetable: a header with a month label and weekday/date cells, then a vertically
 * scrolling body with a section-number axis and one column per shown day. Courses are filtered to
 * the active week unless non-current weeks are shown, reduced to one course per day/start-section
 * slot, and drawn as cards. Each card is offset by its start section and sized by its section
 * count, over a layer of clickable empty-slot rows. GoogleTimetableGrid does the layout and picks
 * the course for each slot; AnthropicCourseCard draws each card with colors from
 * CourseThemeManager and dims courses outside the active week. The header and body both use a 38dp
 * axis width and weight(1f) day columns, so their columns line up.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.CourseThemeManager
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.ui.theme.AnthropicCharcoal
import com.tormeria.schedule.ui.theme.AnthropicGridLine
import com.tormeria.schedule.ui.theme.AnthropicHairline
import com.tormeria.schedule.ui.theme.AnthropicMuted
import com.tormeria.schedule.ui.theme.AnthropicPaper
import com.tormeria.schedule.ui.theme.AnthropicPaperDark
import com.tormeria.schedule.ui.theme.getThemeAccent

/**
 * weekDates is indexed by day number minus one; each Pair's first value is read as a "month/day"
 * string and its second as the today flag. onEmptyCellClick receives the day number (1-based) and
 * the section number of the tapped empty row.
 */
@Composable
fun GoogleTimetableGrid(
    courses: List<Course>,
    sectionTimes: List<SectionTime>,
    theme: ThemeConfig,
    activeWeek: Int,
    weekDates: List<Pair<String, Boolean>>,
    onCourseClick: (Course) -> Unit,
    onEmptyCellClick: (Int, Int) -> Unit
) {
    // Indexed by dayNum - 1, so day 1 maps to the first entry and day 7 to the last; daysToShow
    // never goes past 7, so the index stays in range.
    val weekdayNames = remember { arrayOf("一", "二", "三", "四", "五", "六", "日") }
    // Day numbers are 1-based: Monday to Friday (1..5), or the full week (1..7) when showWeekend
    // is set; the list is rebuilt only when that flag changes.
    val daysToShow = remember(theme.showWeekend) {
        if (theme.showWeekend) (1..7).toList() else (1..5).toList()
    }

    val accent = getThemeAccent(theme.themeId)

    // rowHeight is a plain number that is multiplied before being turned into dp, so a day column
    // is sectionTimes.size * rowHeight tall; for example, 12 sections at 60 gives 720dp.
    val rowHeight = theme.rowHeightDp
    val scrollState = rememberScrollState()

    // Group courses by day & start section
    val coursesMap = remember(courses, activeWeek, theme.showNonCurrentWeek) {
        // With showNonCurrentWeek off, only courses whose weeks contain activeWeek remain, so
        // every slot's pick below is a current-week course.
        val filtered = if (theme.showNonCurrentWeek) courses else courses.filter { it.weeks.contains(activeWeek) }
        val result = mutableMapOf<String, Course>()
        // Group courses occupying identical slots; prefer the one active this week
        val grouping = filtered.groupBy { "${it.day}-${it.startSection}" }
        // Keys look like "3-5" (day 3, section 5). Courses with the same start collapse into one
        // card even if their lengths differ, while overlapping courses that start in different
        // sections both render.
        for ((key, list) in grouping) {
            // Example: two courses keyed "2-1", one for weeks 1–8 and one for weeks 9–16; with
            // activeWeek 10 the second is chosen. If neither is active, the first in list order
            // wins. first() cannot fail, because groupBy never produces an empty list.
            val current = list.firstOrNull { it.weeks.contains(activeWeek) } ?: list.first()
            result[key] = current
        }
        result
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AnthropicPaper)
    ) {
        // Header: month label and weekday names with dates
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = AnthropicPaper
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The month is the text before the first "/" of the first date entry, and "8" is
                // used only when weekDates is empty; a string with no "/" is used whole.
                val month = weekDates.firstOrNull()?.first?.split("/")?.firstOrNull() ?: "8"
                // The 38dp width matches the body's section axis, so the weekday cells sit above
                // their day columns.
                Column(
                    modifier = Modifier.width(38.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = month + "月",
                        color = AnthropicMuted,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                for (dayNum in daysToShow) {
                    val idx = dayNum - 1
                    // A missing date entry gives an empty day label and a not-today state instead
                    // of an index error.
                    val date = weekDates.getOrNull(idx) ?: Pair("", false)
                    val isToday = date.second
                    // The day of month is the part after the first "/", so "9/15" gives "15"; a
                    // string with no "/" gives an empty label.
                    val dayOfMonth = date.first.split("/").getOrNull(1) ?: ""
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 2.dp),
                        verticalArrangement = Arrangement.spacedBy(2.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = weekdayNames[idx],
                            color = if (isToday) accent.primary else AnthropicMuted,
                            fontSize = 11.5.sp,
                            fontWeight = if (isToday) FontWeight.Bold else FontWeight.Medium
                        )
                        // A 24dp box with 12dp corners is a circle, filled with the accent color
                        // only on today's date.
                        Surface(
                            modifier = Modifier.size(24.dp),
                            shape = RoundedCornerShape(12.dp),
                            color = if (isToday) accent.primary else Color.Transparent
                        ) {
                            Box(contentAlignment = Alignment.Center) {
                                Text(
                                    text = dayOfMonth,
                                    color = if (isToday) Color.White else AnthropicCharcoal,
                                    fontSize = 12.sp,
                                    fontWeight = if (isToday) FontWeight.Bold else FontWeight.Normal
                                )
                            }
                        }
                    }
                }
            }
        }

        HorizontalDivider(thickness = 1.dp, color = AnthropicHairline)

        // Timetable Body
        Row(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
        ) {
            // Leftmost Section Time axis
            Column(
                modifier = Modifier
                    .width(38.dp)
                    .background(AnthropicPaperDark.copy(alpha = 0.5f))
            ) {
                // Rows stack in list order, while course cards are placed by section number. The
                // axis matches the cards only when the list runs 1, 2, 3… in order.
                sectionTimes.forEach { st ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(rowHeight.dp)
                    ) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 2.dp),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = st.section.toString(),
                                color = AnthropicCharcoal,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                            // The start time appears under the section number only when
                            // showSectionTimes is on; the row height stays the same either way.
                            if (theme.showSectionTimes) {
                                Text(
                                    text = st.startTime,
                                    color = AnthropicMuted,
                                    fontSize = 8.5.sp
                                )
                            }
                        }
                        // Aligning the divider to the bottom draws the row separator inside the
                        // row's fixed height, so it adds no height and does not push later rows
                        // down.
                        HorizontalDivider(
                            modifier = Modifier.align(Alignment.BottomCenter),
                            thickness = 0.8.dp,
                            color = AnthropicGridLine
                        )
                    }
                }
            }

            VerticalDivider(thickness = 0.8.dp, color = AnthropicHairline)

            // Columns for each day
            daysToShow.forEach { dayNum ->
                val isToday = weekDates.getOrNull(dayNum - 1)?.second == true
                // A fixed total height lets the y-offset cards be placed against a known frame.
                // Today's column gets a 4% accent tint behind both the slots and the cards.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .height((sectionTimes.size * rowHeight).dp)
                        .background(if (isToday) accent.primary.copy(alpha = 0.04f) else Color.Transparent)
                ) {
                    // Render background empty slots
                    Column(modifier = Modifier.fillMaxSize()) {
                        // The empty-slot layer comes first in the Box, so the course cards added
                        // after it draw on top and receive taps where they overlap a slot.
                        sectionTimes.forEach { st ->
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(rowHeight.dp)
                                    .clickable { onEmptyCellClick(dayNum, st.section) }
                            ) {
                                HorizontalDivider(
                                    modifier = Modifier.align(Alignment.BottomCenter),
                                    thickness = 0.8.dp,
                                    color = AnthropicGridLine
                                )
                            }
                        }
                    }

                    // Render Course cards spanning sections
                    val coursesInDay = coursesMap.filterKeys { it.startsWith("$dayNum-") }
                    // The "$dayNum-" prefix keeps only this day's slots; since days run 1..7, "1-"
                    // cannot match a key for another day.
                    coursesInDay.forEach { (_, course) ->
                        val isCurrentWeek = course.weeks.contains(activeWeek)
                        // Sections are 1-based: startSection 3 with rowHeight 60 puts the card
                        // 120dp below the top of the column.
                        val startOffset = (course.startSection - 1) * rowHeight
                        // sectionCount 2 at rowHeight 60 gives a 120dp card covering two rows.
                        val cardHeight = course.sectionCount * rowHeight

                        // offset moves the card down without changing its measured size, and the
                        // 1.5dp padding leaves a gap between a card and the grid lines and
                        // neighboring cards.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(cardHeight.dp)
                                .offset(y = startOffset.dp)
                                .padding(1.5.dp)
                        ) {
                            // The full, unfiltered course list is passed so that color assignment
                            // sees every course, not just the ones shown this week.
                            AnthropicCourseCard(
                                course = course,
                                allCourses = courses,
                                isCurrentWeek = isCurrentWeek,
                                paletteId = theme.paletteId,
                                cardStyle = theme.cardStyle,
                                showTeacher = theme.showTeacher,
                                showRoom = theme.showRoom,
                                onClick = { onCourseClick(course) }
                            )
                        }
                    }
                }

                VerticalDivider(thickness = 0.8.dp, color = AnthropicHairline)
            }
        }
    }
}

/**
 * Draws one course card. Courses in the active week use palette colors; other courses use fixed
 * muted beige tones with no elevation from the card-style rules, and their text is limited by
 * section count.
 */
@Composable
private fun AnthropicCourseCard(
    course: Course,
    allCourses: List<Course> = emptyList(),
    isCurrentWeek: Boolean,
    paletteId: String = "pastel",
    cardStyle: String = "soft_elevation",
    showTeacher: Boolean = true,
    showRoom: Boolean = true,
    onClick: () -> Unit
) {
    // The palette theme supplies the style's elevation and border width, and getCourseColors
    // supplies the per-course background, text and optional border colors.
    val theme = CourseThemeManager.getTheme(paletteId)
    val cardColors = CourseThemeManager.getCourseColors(course, paletteId, allCourses)

    val bgColor = if (isCurrentWeek) cardColors.bg else Color(0xFFF3ECE3)
    // When the palette gives no border color, the border falls back to the text color at 25%
    // alpha.
    val borderColor = if (isCurrentWeek) {
        cardColors.border ?: cardColors.text.copy(alpha = 0.25f)
    } else {
        Color(0xFFE2D7C8)
    }
    val textColor = if (isCurrentWeek) cardColors.text else Color(0xFF9C9082)
    val subTextColor = if (isCurrentWeek) cardColors.secondaryText else Color(0xFF9C9082)

    val defaultElevation = theme.style.elevationDp
    // Priority: a positive palette elevation wins; otherwise "soft_elevation" gives 2dp. Any
    // course outside the active week always gets 0dp.
    val elevation = when {
        defaultElevation > 0.dp && isCurrentWeek -> theme.style.elevationDp
        cardStyle == "soft_elevation" && isCurrentWeek -> 2.dp
        else -> 0.dp
    }
    // Priority: a palette border width with a palette border color applies first, whatever the
    // cardStyle or week. Otherwise "minimal" has no border, "soft_elevation" gets a 0.6dp border
    // at 70% alpha, and any other style gets a solid 1dp border.
    val cardBorderStroke = if (theme.style.borderWidthDp > 0.dp && cardColors.border != null) {
        BorderStroke(theme.style.borderWidthDp, cardColors.border)
    } else if (cardStyle == "minimal") {
        null
    } else if (cardStyle == "soft_elevation") {
        BorderStroke(0.6.dp, borderColor.copy(alpha = 0.7f))
    } else {
        BorderStroke(1.dp, borderColor)
    }

    // The card fills the offset Box from the grid, so its size comes from sectionCount *
    // rowHeight; a tap anywhere on it fires onClick.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .clickable { onClick() },
        shape = RoundedCornerShape(10.dp),
        color = bgColor,
        shadowElevation = elevation,
        border = cardBorderStroke
    ) {
        // SpaceBetween keeps the name and teacher at the top and pushes the room row, a separate
        // child, to the bottom of taller cards.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.5.dp, vertical = 4.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column(verticalArrangement = Arrangement.spacedBy(1.5.dp)) {
                // Render Course Name leading
                Text(
                    text = course.name,
                    color = textColor,
                    fontSize = 10.5.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 12.5.sp,
                    maxLines = when {
                        // The allowed name lines grow with card height: 1 section allows 2 lines,
                        // 2 sections allow 4, and 3 or more allow 6.
                        course.sectionCount >= 3 -> 6
                        course.sectionCount == 2 -> 4
                        else -> 2
                    },
                    overflow = TextOverflow.Ellipsis
                )

                // Not in current week indicator
                if (!isCurrentWeek) {
                    // Cards outside the active week only reach this point when showNonCurrentWeek
                    // is on, because otherwise the grid filters them out first.
                    Text("(非本周)", color = textColor, fontSize = 8.sp, fontWeight = FontWeight.Medium)
                }

                // Teacher line
                if (showTeacher && !course.teacher.isNullOrBlank()) {
                    // The teacher row shows only when showTeacher is set and the teacher value is
                    // neither null nor blank.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            imageVector = Icons.Filled.Person,
                            contentDescription = null,
                            modifier = Modifier.size(8.5.dp),
                            tint = subTextColor
                        )
                        Text(
                            text = course.teacher,
                            color = subTextColor,
                            fontSize = 8.5.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            }

            // Room line
            if (showRoom && !course.room.isNullOrBlank()) {
                // The room row sits outside the inner Column, so SpaceBetween anchors it to the
                // bottom of the card.
                Row(
                    modifier = Modifier.padding(top = 1.dp),
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.LocationOn,
                        contentDescription = null,
                        modifier = Modifier
                            .size(9.dp)
                            .padding(top = 1.dp),
                        tint = subTextColor
                    )
                    // The room text may wrap to two lines before it is cut off with an ellipsis.
                    Text(
                        text = course.room,
                        color = subTextColor,
                        fontSize = 8.5.sp,
                        fontWeight = FontWeight.Medium,
                        lineHeight = 10.5.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}
