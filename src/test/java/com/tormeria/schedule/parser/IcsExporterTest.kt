/*
 * Checks IcsExporter.generateIcs, which turns courses, a semester start and section times into
 * iCalendar text with CRLF line ends. It writes one event per course per week. Each event carries
 * an alarm unless alarmMinutes is 0. Text fields are escaped so that commas, semicolons,
 * backslashes and newlines stay inside one property line.
 */
package com.tormeria.schedule.parser

import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class IcsExporterTest {
    @Test
    fun oneEventPerCourseAndWeekOnTheRightDateWithAlarm() {
        val courses = listOf(
            Course(id = "m", name = "高等数学", teacher = "张三", room = "A101", day = 3, startSection = 3, sectionCount = 2, weeks = listOf(1, 2), color = 0),
            Course(id = "e", name = "大学英语", day = 7, startSection = 1, sectionCount = 1, weeks = listOf(3), color = 1)
        )
        val times = listOf(SectionTime(1, "08:00", "08:45"), SectionTime(3, "10:00", "10:45"), SectionTime(4, "10:55", "11:40"))
        // 2026-08-17 is a Monday, the first day of week 1.
        val ics = IcsExporter.generateIcs(courses, SemesterConfig("秋季学期", "2026-08-17", 20), times)
        // Splitting on CRLF works because every line ends in CRLF, up to and including
        // END:VCALENDAR.
        val lines = ics.split("\r\n")

        assertEquals(3, lines.count { it == "BEGIN:VEVENT" })
        // An event starts on the start date plus (week − 1) × 7 + (day − 1) days. Day 3 in weeks 1
        // and 2 gives offsets of 2 and 9 days, and day 7 in week 3 gives 20. The clock time is
        // that of the start section: 10:00 for section 3, 08:00 for section 1.
        assertEquals(
            listOf("DTSTART:20260819T100000", "DTSTART:20260826T100000", "DTSTART:20260906T080000"),
            lines.filter { it.startsWith("DTSTART") }
        )
        // The end time is that of the last section, startSection + sectionCount − 1. Sections 3-4
        // end at section 4's 11:40, and the one-section course ends at section 1's 08:45.
        assertEquals(
            listOf("DTEND:20260819T114000", "DTEND:20260826T114000", "DTEND:20260906T084500"),
            lines.filter { it.startsWith("DTEND") }
        )
        assertEquals(3, lines.count { it == "TRIGGER:-PT15M" })
        // The course built without a room gets no LOCATION line, so only the first course's two
        // events have one.
        assertEquals(listOf("LOCATION:A101", "LOCATION:A101"), lines.filter { it.startsWith("LOCATION") })
        assertTrue(lines.contains("DESCRIPTION:教师: 张三\\n第2周 (周三)\\n节次: 第3-4节"))
        assertTrue(ics.startsWith("BEGIN:VCALENDAR\r\n") && ics.endsWith("END:VCALENDAR\r\n"))

        // With alarmMinutes = 0 no VALARM block is written at all. Without the argument, every
        // event got a 15-minute trigger above.
        assertTrue("VALARM" !in IcsExporter.generateIcs(courses, SemesterConfig(), times, alarmMinutes = 0))
    }

    @Test
    fun textIsEscapedSoEachPropertyStaysOnOneLine() {
        val course = Course(id = "p", name = "物理,实验;一", teacher = "张三", room = "实验楼1,2", day = 1, startSection = 1,
            sectionCount = 1, weeks = listOf(1), color = 0, note = "带实验服\n带\\笔")
        val lines = IcsExporter.generateIcs(listOf(course), SemesterConfig("秋季学期", "2026-08-17", 20), emptyList()).split("\r\n")

        assertTrue(lines.contains("SUMMARY:物理\\,实验\\;一"))
        assertTrue(lines.contains("LOCATION:实验楼1\\,2"))
        // The note's newline becomes the two characters \n and its backslash is doubled. A
        // one-section course reads 第1-1节.
        assertTrue(lines.contains("DESCRIPTION:教师: 张三\\n第1周 (周一)\\n节次: 第1-1节\\n备注: 带实验服\\n带\\\\笔"))
        // The alarm's own DESCRIPTION repeats the name with the same escaping.
        assertTrue(lines.contains("DESCRIPTION:准备上课：物理\\,实验\\;一"))
    }
}
