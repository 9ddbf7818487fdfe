/*
 * Shows today's agenda as one scrolling list. The list holds a status card, a header with an add
 * button, and then either an empty-state card or one row per course. Courses are filtered to
 * today's weekday and the active week and sorted by starting section. They are then checked
 * against the section times to find the course in progress and the next one to start. The status
 * card and the rows read the same filtered list and section table, so a section missing from
 * sectionTimes falls back to placeholder times in both places. Row clicks go to onCourseClick and
 * the add button goes to onOpenAddCourse.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.CalendarToday
import androidx.compose.material.icons.rounded.EventNote
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Place
import androidx.compose.material.icons.rounded.PlayCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.CourseThemeManager
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.ui.theme.AnthropicCharcoal
import com.tormeria.schedule.ui.theme.AnthropicHairline
import com.tormeria.schedule.ui.theme.AnthropicMuted
import com.tormeria.schedule.ui.theme.AnthropicPaper
import com.tormeria.schedule.ui.theme.AnthropicPaperDark
import com.tormeria.schedule.ui.theme.getThemeAccent
import java.time.LocalDate
import java.time.LocalTime

/**
 * 当日日程视图
 */
@Composable
fun DayAgendaView(
    courses: List<Course>,
    sectionTimes: List<SectionTime>,
    config: ThemeConfig = ThemeConfig(),
    activeWeek: Int,
    onCourseClick: (Course) -> Unit,
    onOpenAddCourse: () -> Unit
) {
    // The accent is looked up from the theme id and supplies the primary, light and dark tones
    // used for icons, the date chip and the add button.
    val themeAccent = getThemeAccent(config.themeId)
    // remember without keys captures the date once, when the view enters composition;
    // recompositions reuse it, so the date and weekday stay as first read while the view remains
    // on screen.
    val today = remember { LocalDate.now() }
    // ISO weekday number, compared with Course.day and, minus one, used to index dayNames.
    val dayIdx = today.dayOfWeek.value // 1 = Mon, 7 = Sun
    // Also remembered without keys, so every status comparison below uses the moment the view was
    // first composed rather than a live clock.
    val currentTime = remember { LocalTime.now() }

    // Index 0 holds Monday's character and index 6 Sunday's, matching dayIdx - 1; for example
    // Wednesday gives dayIdx 3 and reads dayNames[2].
    val dayNames = remember { arrayOf("一", "二", "三", "四", "五", "六", "日") }

    // 当天的课程
    val todayCourses = remember(courses, activeWeek) {
        // A course is kept only if it meets on today's weekday and its weeks include activeWeek.
        // Sorting by startSection lets the status scan below meet courses in the order they
        // happen. The list is recomputed only when courses or activeWeek change.
        courses.filter { it.day == dayIdx && it.weeks.contains(activeWeek) }
            .sortedBy { it.startSection }
    }

    // 状态计算：正在上的课、下一节课、今日是否无课
    val statusInfo = remember(todayCourses, sectionTimes) {
        // Each slot pairs a course with the SectionTime of its first section, because the card
        // shows that section's start time.
        var current: Pair<Course, SectionTime>? = null
        var next: Pair<Course, SectionTime>? = null

        for (c in todayCourses) {
            // A course whose start section has no entry in sectionTimes gets a placeholder time
            // range so the scan can still compare it.
            val timeS = sectionTimes.find { it.section == c.startSection } ?: SectionTime(c.startSection, "08:00", "08:45")
            // The end comes from the course's last section, startSection + sectionCount - 1; for
            // startSection 3 and sectionCount 2 that is section 4. If that section has no entry,
            // the start section's own end time is used.
            val timeE = sectionTimes.find { it.section == c.startSection + c.sectionCount - 1 } ?: timeS

            // Time strings are split on the colon and each part parsed; a part that is not a
            // number becomes 0, so a minute field like "xx" reads as minute 0.
            val (sH, sM) = timeS.startTime.split(":").map { it.toIntOrNull() ?: 0 }
            val (eH, eM) = timeE.endTime.split(":").map { it.toIntOrNull() ?: 0 }
            val startTime = LocalTime.of(sH, sM)
            val endTime = LocalTime.of(eH, eM)

            // Both comparisons are strict, so a course counts as in progress only strictly between
            // its start and end. At exactly the start minute it is neither current nor next. The
            // first course found in progress ends the scan.
            if (currentTime.isAfter(startTime) && currentTime.isBefore(endTime)) {
                current = Pair(c, timeS)
                break
            } else if (currentTime.isBefore(startTime) && next == null) {
                next = Pair(c, timeS)
            }
        }
        // The third element records whether today has no courses. The card below picks its
        // messages from current, next and todayCourses.isEmpty().
        Triple(current, next, todayCourses.isEmpty())
    }

    // Each block below is an item of one lazy list, spaced 12dp apart on the paper background, so
    // the status card scrolls together with the rows.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AnthropicPaper)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // 实时状态卡片
        item {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(14.dp),
                color = AnthropicPaperDark,
                border = BorderStroke(1.dp, AnthropicHairline)
            ) {
                // When a course is in progress, current takes priority in every text below, even
                // if next was also set earlier in the scan.
                val current = statusInfo.first
                val next = statusInfo.second
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(6.dp)
                        ) {
                            Icon(
                                imageVector = if (current != null) Icons.Rounded.PlayCircle else Icons.Rounded.EventNote,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = themeAccent.primary
                            )
                            // Title priority runs in this order: the in-progress course, then the
                            // next course, then the no-classes label when the filtered list is
                            // empty. Otherwise it shows the label saying today's courses are
                            // finished.
                            Text(
                                text = if (current != null) {
                                    "正在上课: ${current.first.name}"
                                } else if (next != null) {
                                    "下一节课: ${next.first.name}"
                                } else if (todayCourses.isEmpty()) {
                                    "今日无课"
                                } else {
                                    "今日课程已全部结束"
                                },
                                color = AnthropicCharcoal,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleMedium
                            )
                        }
                        // 日期标签
                        Surface(
                            shape = RoundedCornerShape(12.dp),
                            color = themeAccent.light
                        ) {
                            // Date chip built from month, day of month and the weekday character;
                            // on March 5 falling on a Wednesday it reads "3月5日 周三".
                            Text(
                                text = "${today.monthValue}月${today.dayOfMonth}日 周${dayNames[dayIdx - 1]}",
                                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                                color = themeAccent.dark,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    if (current != null) {
                        val course = current.first
                        val startTime = current.second.startTime
                        // A blank room becomes a pending placeholder and a blank teacher a generic
                        // teacher label, so the line never shows empty fields.
                        val room = if (!course.room.isBlank()) course.room else "待定"
                        val teacher = if (course.teacher.isBlank()) "任课教师" else course.teacher
                        Text(
                            text = "$startTime 开始 · 教室: $room · 教师: $teacher",
                            color = AnthropicMuted,
                            fontSize = 12.sp
                        )
                    } else if (next != null) {
                        // The next-course line shows only the start time and the room, with the
                        // same placeholder for a blank room; the teacher is left out.
                        val course = next.first
                        val startTime = next.second.startTime
                        val room = course.room
                        Text(
                            text = "$startTime 上课 · 教室: " + (if (!room.isBlank()) room else "待定"),
                            color = AnthropicMuted,
                            fontSize = 12.sp
                        )
                    } else {
                        // Same split as the title: no courses scheduled at all versus every
                        // scheduled course already past.
                        Text(
                            text = if (todayCourses.isEmpty()) {
                                "今日没有排课，享受轻松大学时光！"
                            } else {
                                "今天的课程已全部完成，好好休息一下！"
                            },
                            color = AnthropicMuted,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        }

        // 列表标题与添加按钮
        item {
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The count is the size of the filtered list, so courses on other days or outside
                // the active week are not counted.
                Text(
                    text = "今日日程 (共 ${todayCourses.size} 门)",
                    color = AnthropicCharcoal,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleSmall
                )
                // The button only forwards to onOpenAddCourse; this view does not add anything
                // itself.
                TextButton(
                    onClick = onOpenAddCourse,
                    contentPadding = PaddingValues(horizontal = 8.dp, vertical = 2.dp)
                ) {
                    Icon(
                        Icons.Rounded.Add,
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = themeAccent.primary
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(
                        text = "添加课程",
                        color = themeAccent.primary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }

        // The empty-state card and the course rows are mutually exclusive items in the list.
        if (todayCourses.isEmpty()) {
            // 空状态
            item {
                // This card appears only when no course matched today and the active week. Its
                // hint text directs the user to the import and add actions.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    shape = RoundedCornerShape(14.dp),
                    color = AnthropicPaperDark.copy(alpha = 0.5f),
                    border = BorderStroke(1.dp, AnthropicHairline)
                ) {
                    Column(
                        modifier = Modifier.padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(6.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(
                            Icons.Rounded.CalendarToday,
                            contentDescription = null,
                            modifier = Modifier.size(36.dp),
                            tint = themeAccent.primary
                        )
                        Text(
                            text = "今日无课程安排",
                            color = AnthropicCharcoal,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = "点击右上角「教务抓取」或下方按钮添加课程",
                            color = AnthropicMuted,
                            fontSize = 12.sp
                        )
                    }
                }
            }
        } else {
            // Rows look up section times again. Unlike the status scan, a missing start section
            // stays null here, and the time column shows its own placeholder strings.
            items(todayCourses) { course ->
                val timeS = sectionTimes.find { it.section == course.startSection }
                // The end section is resolved the same way as in the scan, falling back to the
                // start section's entry and to null if that is missing too.
                val timeE = sectionTimes.find { it.section == course.startSection + course.sectionCount - 1 } ?: timeS
                // Colors are requested per course name under the configured palette id.
                val colors = CourseThemeManager.getCourseColors(course.name, config.paletteId)
                // A palette without a border color falls back to the text color at 25% opacity.
                // This one value draws the divider bar and the card outline, and at a further 40%
                // alpha the section chip.
                val borderColor = colors.border ?: colors.text.copy(alpha = 0.25f)

                // The whole row, time column included, forwards clicks to onCourseClick with this
                // course.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onCourseClick(course) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 时间区域
                    Column(
                        modifier = Modifier.width(50.dp),
                        horizontalAlignment = Alignment.End
                    ) {
                        // The time column stacks the start time of the first section above the end
                        // time of the last section.
                        Text(
                            text = timeS?.startTime ?: "08:00",
                            color = AnthropicCharcoal,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = timeE?.endTime ?: "09:40",
                            color = AnthropicMuted,
                            fontSize = 10.sp
                        )
                    }

                    // 分隔线
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .width(3.5.dp)
                            .height(54.dp)
                            .background(borderColor, CircleShape)
                    )

                    // weight(1f) lets the card take the width left after the fixed 50dp time
                    // column and the padded divider.
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 2.dp),
                        shape = RoundedCornerShape(10.dp),
                        color = colors.bg,
                        border = BorderStroke(1.dp, borderColor)
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The section chip is unweighted, so it is measured first and this
                            // column takes the remaining width, keeping the chip at the right
                            // edge.
                            Column(
                                modifier = Modifier.weight(1f),
                                verticalArrangement = Arrangement.spacedBy(3.dp)
                            ) {
                                // 课程名
                                Text(
                                    text = course.name,
                                    color = colors.text,
                                    fontSize = 13.5.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                                ) {
                                    // 教室
                                    if (!course.room.isBlank()) {
                                        // Room and teacher are omitted when blank, unlike the
                                        // status card, which substitutes placeholder text.
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Icon(
                                                Icons.Rounded.Place,
                                                contentDescription = null,
                                                modifier = Modifier.size(12.dp),
                                                tint = colors.secondaryText
                                            )
                                            Spacer(modifier = Modifier.width(2.dp))
                                            Text(
                                                text = course.room,
                                                color = colors.secondaryText,
                                                fontSize = 12.sp
                                            )
                                        }
                                    }
                                    // 老师
                                    if (!course.teacher.isBlank()) {
                                        Row(verticalAlignment = Alignment.CenterVertically) {
                                            Icon(
                                                Icons.Rounded.Person,
                                                contentDescription = null,
                                                modifier = Modifier.size(12.dp),
                                                tint = colors.secondaryText
                                            )
                                            Spacer(modifier = Modifier.width(2.dp))
                                            Text(
                                                text = course.teacher,
                                                color = colors.secondaryText,
                                                fontSize = 12.sp
                                            )
                                        }
                                    }
                                }
                            }
                            // 节数信息
                            Surface(
                                shape = RoundedCornerShape(6.dp),
                                color = borderColor.copy(alpha = 0.4f)
                            ) {
                                // Section range label; startSection 3 with sectionCount 2 gives
                                // "第3-4节", and a one-section course shows the same number twice.
                                Text(
                                    text = "第${course.startSection}-${course.startSection + course.sectionCount - 1}节",
                                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 3.dp),
                                    color = colors.text,
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
