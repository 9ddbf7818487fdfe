/*
 * Checks TextParser, which reads one course from each non-comment line of space-separated tokens
 * given in any order. Its helpers read weeks, sections and weekdays. A field that is missing falls
 * back to day 1, sections 1-2 and weeks 1-16.
 */
package com.tormeria.schedule.parser

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TextParserTest {
    @Test
    fun pastedLinesGiveOneItemEachWithDefaults() {
        val text = """
            // 导出自教务
            高等数学 张老师 教学楼A101 1-16周 周一 1-2节
            大学英语 星期三 3-4节 1-15单周 外语楼203
            体育
        """.trimIndent()

        // The // line gives no item, and the line holding only 体育 takes every default.
        val items = TextParser.parseScheduleText(text, 20)

        // 单 keeps the odd weeks of 1-15, and the room is found even though it comes last on its
        // line.
        assertEquals(
            listOf(
                listOf("高等数学", "张老师", "教学楼A101", 1, 1, 2, (1..16).toList()),
                listOf("大学英语", "", "外语楼203", 3, 3, 2, (1..15 step 2).toList()),
                listOf("体育", "", "", 1, 1, 2, (1..16).toList())
            ),
            items.map { listOf(it.name, it.teacher, it.room, it.day, it.startSection, it.sectionCount, it.weeks) }
        )
        assertTrue(items.all { it.isValid })
    }

    @Test
    fun aWeekdayAfterABareWeekRangeKeepsItsDay() {
        // A bare 1-16 is read as weeks and does not take the weekday token that follows it.
        val item = TextParser.parseScheduleText("线性代数 1-16 周三 3-4节").single()

        assertEquals(listOf("线性代数", 3, 3, 2, (1..16).toList()), listOf(item.name, item.day, item.startSection, item.sectionCount, item.weeks))
    }

    @Test
    fun parseWeeksReadsRangesListsAndOddEven() {
        assertEquals((1..16).toList(), TextParser.parseWeeks("1-16周"))
        assertEquals(listOf(1, 3, 5, 7), TextParser.parseWeeks("1-8单周"))
        assertEquals(listOf(2, 4, 6, 8), TextParser.parseWeeks("2-8周(双)"))
        // Full-width and ASCII commas both separate the parts of a week list.
        assertEquals(listOf(1, 2, 3, 4, 7, 9, 10), TextParser.parseWeeks("1-4,7，9-10周"))
        // Weeks past maxWeeks are dropped; nothing usable gives the 1-16 fallback.
        assertEquals((15..18).toList(), TextParser.parseWeeks("15-25周", 18))
        // Week 4 alone is even, so 单 leaves nothing and the 1-16 fallback applies.
        assertEquals((1..16).toList(), TextParser.parseWeeks("4单周"))
    }

    @Test
    fun parseSectionsGivesStartAndCount() {
        assertEquals(3 to 2, TextParser.parseSections("第3-4节"))
        assertEquals(9 to 2, TextParser.parseSections("9,10节"))
        // Reversed bounds are put in order, so 6-5 gives start 5, count 2. A comma list such as
        // 9,10 counts as two sections. A text with no number gives the default of 1 to 2.
        assertEquals(5 to 2, TextParser.parseSections("6-5"))
        assertEquals(5 to 1, TextParser.parseSections("第5节"))
        assertEquals(1 to 2, TextParser.parseSections("上午"))
    }

    @Test
    fun parseDayReadsChineseAndEnglishForms() {
        assertEquals(3, TextParser.parseDay("星期三"))
        assertEquals(7, TextParser.parseDay("周日"))
        assertEquals(7, TextParser.parseDay("星期天"))
        assertEquals(2, TextParser.parseDay("Tue"))
        assertEquals(5, TextParser.parseDay("周5"))
        // An empty string falls back to 1. Both 日 and 天 give 7.
        assertEquals(1, TextParser.parseDay(""))
    }
}
