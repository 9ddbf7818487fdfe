/*
 * Builds an iCalendar text document that puts one timed event, and optionally a reminder, on each
 * week a course meets. generateIcs first parses the semester start date. It then expands every
 * course week into a concrete date. It maps the course's section numbers to clock times through
 * the supplied section table. Each course passes through escapeTextFields before any of its text
 * reaches a property line. Every line ends with CRLF, as iCalendar requires.
 */
package com.tormeria.schedule.parser

import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * ICS 日历导出器
 */
object IcsExporter {
    fun generateIcs(
        courses: List<Course>,
        semester: SemesterConfig,
        sectionTimes: List<SectionTime>,
        alarmMinutes: Int = 15
    ): String {
        // 解析开学日起点
        val dateParts = semester.startDate.split("-").mapNotNull { it.toIntOrNull() }
        // A start date without exactly three numeric parts falls back to a fixed built-in date
        // instead of failing.
        val startDate = if (dateParts.size == 3) {
            LocalDate.of(dateParts[0], dateParts[1], dateParts[2])
        } else {
            LocalDate.of(2026, 8, 17)
        }

        val sb = StringBuilder()
        sb.append("BEGIN:VCALENDAR\r\n")
        sb.append("VERSION:2.0\r\n")
        sb.append("PRODID:-//WakeUp Native Schedule M3//CN\r\n")
        sb.append("CALSCALE:GREGORIAN\r\n")
        sb.append("METHOD:PUBLISH\r\n")
        sb.append("X-WR-CALNAME:${semester.name}\r\n")
        sb.append("X-WR-TIMEZONE:Asia/Shanghai\r\n")

        val dayLabels = arrayOf("一", "二", "三", "四", "五", "六", "日")
        // Taken once, so every event in one export shares the same DTSTAMP.
        val dtStampStr = LocalDateTime.now().format(ICS_DATE_FORMAT)

        for (course in courses.map(::escapeTextFields)) {
            for (weekNum in course.weeks) {
                // The start date is day 1 of week 1. For example, week 3 on day 2 gives (3-1)*7 +
                // (2-1) = 15 days after the start.
                val dateOffsetDays = (weekNum - 1) * 7L + (course.day - 1)
                val classDate = startDate.plusDays(dateOffsetDays)

                // 查找节次具体时间
                val firstSection = sectionTimes.find { it.section == course.startSection } ?: SectionTime(course.startSection, "08:00", "08:45")
                // With start section 3 and a count of 2, the end time comes from section 4; if
                // that section is absent, the first section's end time is used.
                val lastSection = sectionTimes.find { it.section == (course.startSection + course.sectionCount - 1) } ?: firstSection

                // A non-numeric hour or minute becomes 0.
                val (hStart, mStart) = firstSection.startTime.split(":").map { it.toIntOrNull() ?: 0 }
                val (hEnd, mEnd) = lastSection.endTime.split(":").map { it.toIntOrNull() ?: 0 }

                val dtStart = classDate.atTime(hStart, mStart)
                val dtEnd = classDate.atTime(hEnd, mEnd)

                // The same course, week, day and start section always give the same UID.
                val uid = "course-${course.id}-w${weekNum}-d${course.day}-s${course.startSection}@wakeup-native"

                sb.append("BEGIN:VEVENT\r\n")
                sb.append("UID:$uid\r\n")
                sb.append("DTSTAMP:$dtStampStr\r\n")
                sb.append("DTSTART:${dtStart.format(ICS_DATE_FORMAT)}\r\n")
                sb.append("DTEND:${dtEnd.format(ICS_DATE_FORMAT)}\r\n")
                sb.append("SUMMARY:${course.name}\r\n")
                if (!course.room.isNullOrBlank()) {
                    sb.append("LOCATION:${course.room}\r\n")
                }
                val dayLabel = if (course.day in 1..7) dayLabels[course.day - 1] else "一"
                // 描述行：教师、周次、节次、备注，空项跳过
                val desc = listOf(
                    if (!course.teacher.isNullOrBlank()) "教师: ${course.teacher}" else null,
                    "第${weekNum}周 (周$dayLabel)",
                    "节次: 第${course.startSection}-${course.startSection + course.sectionCount - 1}节",
                    if (!course.note.isNullOrBlank()) "备注: ${course.note}" else null
                ).filterNotNull().joinToString("\\n")
                sb.append("DESCRIPTION:$desc\r\n")

                // 响铃提醒
                if (alarmMinutes > 0) {
                    sb.append("BEGIN:VALARM\r\n")
                    sb.append("ACTION:DISPLAY\r\n")
                    sb.append("DESCRIPTION:准备上课：${course.name}\r\n")
                    sb.append("TRIGGER:-PT${alarmMinutes}M\r\n")
                    sb.append("END:VALARM\r\n")
                }

                sb.append("END:VEVENT\r\n")
            }
        }

        sb.append("END:VCALENDAR\r\n")
        return sb.toString()
    }

    /**
     * Escapes the course's free text as iCalendar TEXT values: a backslash, semicolon or comma gets
     * a backslash, and a line break becomes a literal backslash-n, so each property stays on one line.
     */
    private fun escapeTextFields(course: Course): Course {
        fun escape(text: String) = text.replace("\\", "\\\\").replace(";", "\\;").replace(",", "\\,")
            .replace("\r\n", "\\n").replace("\n", "\\n")
        return course.copy(name = escape(course.name), teacher = escape(course.teacher), room = escape(course.room), note = escape(course.note))
    }

    /**
     * Has no zone or Z suffix, so times are written as local wall-clock times. Locale.US keeps the
     * digits ASCII.
     */
    private val ICS_DATE_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss", Locale.US)
}
