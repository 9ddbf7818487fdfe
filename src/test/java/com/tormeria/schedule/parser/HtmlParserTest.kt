/*
 * Checks HtmlParser.parseScheduleHtml on pasted table HTML: the header row gives each column's
 * weekday, and each row's first cell gives its sections. Every other cell becomes zero or more
 * items. A cell splits into lines at <br> and into separate items at <hr>.
 */
package com.tormeria.schedule.parser

import org.junit.Assert.assertEquals
import org.junit.Test

class HtmlParserTest {
    @Test
    fun pastedTableGivesOneItemPerCellSegment() {
        val html = """
            <table>
              <tr><th>节次</th><th>星期一</th><th>星期二</th><th>星期三</th></tr>
              <tr><td>1-2节</td><td>高等数学<br>张三<br>1-16周<br>教学楼A101</td><td>&nbsp;</td><td></td></tr>
              <tr><td>3-4节</td><td></td><td>大学物理<br>李四<br>2-16双周<br>理科楼305<hr>物理实验<br>1-8周<br>实验中心</td><td></td></tr>
            </table>
        """.trimIndent()

        // The 1-2节 row under 星期一 gives day 1, start 1, count 2. The empty and &nbsp; cells give no
        // item. The <hr> segment that has no teacher line gets an empty teacher and takes its room
        // from its last line.
        val items = HtmlParser.parseScheduleHtml(html)

        assertEquals(
            listOf(
                listOf("高等数学", "张三", "教学楼A101", 1, 1, 2, (1..16).toList()),
                listOf("大学物理", "李四", "理科楼305", 2, 3, 2, (2..16 step 2).toList()),
                listOf("物理实验", "", "实验中心", 2, 3, 2, (1..8).toList())
            ),
            items.map { listOf(it.name, it.teacher, it.room, it.day, it.startSection, it.sectionCount, it.weeks) }
        )
    }

    @Test
    fun aSectionLineAfterTheWeeksLineKeepsTheWeeks() {
        val html = "<table><tr><th>节次</th><th>星期一</th></tr><tr><td>1</td><td>高等数学<br>1-16周<br>3-4节</td></tr></table>"

        // The row label 1 would give section 1, but the cell's own 3-4节 line sets start 3, count 2
        // and leaves the weeks read from the earlier line.
        val item = HtmlParser.parseScheduleHtml(html).single()

        assertEquals(listOf(3, 2, (1..16).toList()), listOf(item.startSection, item.sectionCount, item.weeks))
    }
}
