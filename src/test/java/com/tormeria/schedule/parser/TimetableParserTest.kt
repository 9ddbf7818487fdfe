/*
 * Checks TimetableParser, which turns raw page HTML or an extracted page into CourseEntity lists.
 * An extracted page holds raw JSON strings, tables of cell text and plain text. Raw JSON wins over
 * page text, and the text rules still run when the tables yield no course. Duplicate courses are
 * dropped, and each distinct course gets its own color.
 */
package com.tormeria.schedule.parser

import com.tormeria.schedule.browser.model.ExtractedCoursePage
import com.tormeria.schedule.browser.model.ExtractedTable
import com.tormeria.schedule.data.local.CourseEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// TimetableParser logs through android.util.Log, so it runs under Robolectric.
@RunWith(RobolectricTestRunner::class)
class TimetableParserTest {
    /**
     * Reduces each course to the fields most assertions compare, so teacher, room and color are
     * checked on their own.
     */
    private fun List<CourseEntity>.keys() = map { listOf(it.name, it.day, it.startSection, it.sectionCount, it.weeks) }

    @Test
    fun rawEhallJsonWinsOverTextAndIsDeduplicated() {
        val json = """{"code":"0","datas":{"xskcb":{"totalSize":3,"rows":[
            {"KCMC":"高等数学","SKJS":"张三","YPSJDD":"教学楼A101","SKXQ":1,"KSJC":1,"JSJC":2,"ZCD":"1-16周"},
            {"KCMC":"大学英语","SKJS":"李四","SKXQ":"3","KSJC":"5","JSJC":"6","ZCD":"1-15周(单)"},
            {"KCMC":"高等数学","SKJS":"张三","SKXQ":1,"KSJC":1,"JSJC":2,"ZCD":"1-16周"}]}}}"""
        // The unparsable first string is passed over without failing the page. The 体育 text line
        // gives no course because the JSON already did.
        val page = ExtractedCoursePage(rawJsonData = listOf("not json", json), text = "体育 周五 7-8节")

        // Day comes from SKXQ, start from KSJC, and count is JSJC − KSJC + 1, whether the values
        // are numbers or strings: 5 and 6 give start 5, count 2. The third row repeats the first
        // and is dropped.
        val courses = TimetableParser.parseExtractedPage(page, 20)

        assertEquals(
            listOf(
                listOf("高等数学", 1, 1, 2, (1..16).toList()),
                listOf("大学英语", 3, 5, 2, (1..15 step 2).toList())
            ),
            courses.keys()
        )
        assertEquals("张三", courses[0].teacher)
        assertEquals("教学楼A101", courses[0].room)
        // Two courses after deduplication give two distinct colors.
        assertEquals(2, courses.map { it.color }.distinct().size)
    }

    @Test
    fun tableTakesDaysFromHeaderAndSectionsFromRowLabels() {
        val table = ExtractedTable(
            rows = listOf(
                listOf("", "星期一", "星期二", "星期三"),
                listOf("第1-2节", "高等数学\n张三\n1-16周\n教学楼A101", "", ""),
                listOf("第3-4节", "", "《大学物理》[李四] 2-16双周 理科楼305《物理实验》1-8周 实验中心", "无"),
                listOf("第5-6节", "", "", "体育\n第5-6节 1-16周")
            )
        )

        // The column picks the header's weekday and the row label picks the sections, so 第3-4节
        // under 星期二 gives day 2, start 3, count 2. The two 《》 titles split one cell into two
        // courses, 无 gives none, and 体育's own 第5-6节 line agrees with its row.
        val courses = TimetableParser.parseExtractedPage(ExtractedCoursePage(tables = listOf(table)), 20)

        assertEquals(
            listOf(
                listOf("高等数学", 1, 1, 2, (1..16).toList()),
                listOf("大学物理", 2, 3, 2, (2..16 step 2).toList()),
                listOf("物理实验", 2, 3, 2, (1..8).toList()),
                listOf("体育", 3, 5, 2, (1..16).toList())
            ),
            courses.keys()
        )
    }

    /** Cells whose lines are broken with <br> keep them, so each line is read as its own field. */
    @Test
    fun pageHtmlCellsSplitOnTheirLineBreaks() {
        val html = """<table id="kbtable">
            <tr><th></th><th>星期一</th><th>星期二</th><th>星期三</th></tr>
            <tr><th>第一大节<br>01-02</th><td><div class="kbcontent">大学物理<br><font title="老师">刘洋</font><br><font title="周次(节次)">1-16(周)[01-02节]</font><br><font title="教室">理学楼301</font></div></td><td></td><td></td></tr>
            <tr><th>第二大节<br>03-04</th><td></td><td><div class="kbcontent">线性代数<br><font title="老师">孙丽</font><br><font title="周次(节次)">2-17(周)[03-04节]</font><br><font title="教室">教学楼D208</font></div></td><td></td></tr>
            </table>"""

        // parse takes the raw page HTML itself. The 2-17(周) text in the second cell gives weeks 2
        // to 17, and its column gives day 2.
        val courses = TimetableParser.parse(html, 20)

        assertEquals(
            listOf(
                listOf("大学物理", 1, 1, 2, (1..16).toList()),
                listOf("线性代数", 2, 3, 2, (2..17).toList())
            ),
            courses.keys()
        )
        assertEquals(listOf("刘洋", "孙丽"), courses.map { it.teacher })
        assertEquals(listOf("理学楼301", "教学楼D208"), courses.map { it.room })
    }

    @Test
    fun textOnlyPageFallsBackToTextRules() {
        // A table that yields no course does not stop the text engine.
        val page = ExtractedCoursePage(
            tables = listOf(ExtractedTable(rows = listOf(listOf("a"), listOf("b")))),
            text = "线性代数 周四 第7-8节 3-12周 王教授 主楼B202\n概率论 [2-8周] 周二 5-6节"
        )

        // The one-column table yields nothing, so the text rules run. The bracketed [2-8周] still
        // reads as weeks, and the two tokens after the weeks fill teacher, then room.
        val courses = TimetableParser.parseExtractedPage(page, 20)

        assertEquals(
            listOf(
                listOf("线性代数", 4, 7, 2, (3..12).toList()),
                listOf("概率论", 2, 5, 2, (2..8).toList())
            ),
            courses.keys()
        )
        assertEquals("王教授", courses[0].teacher)
        assertEquals("主楼B202", courses[0].room)
    }

    /** A short title in 《》 on its own line is the name's line, not the teacher's. */
    @Test
    fun aTitleLineIsNotTakenForTheTeacher() {
        val table = ExtractedTable(rows = listOf(listOf("", "星期一", "星期二", "星期三"), listOf("第1-2节", "《英语》\n张三\n1-16周", "", "")))

        val course = TimetableParser.parseExtractedPage(ExtractedCoursePage(tables = listOf(table)), 20).single()

        assertEquals(listOf("英语", "张三"), listOf(course.name, course.teacher))
    }

    /** A wrapper whose "name" holds an object is searched, not dropped with the courses in it. */
    @Test
    fun aWrapperWithAnObjectNameKeepsItsCourses() {
        val json = """{"name":{"zh":"我的课表"},"rows":[{"KCMC":"高等数学","SKXQ":1,"KSJC":1,"JSJC":2,"ZCD":"1-16周"}]}"""

        // The course row sits under the top-level rows key beside the object-valued name.
        val courses = TimetableParser.parseExtractedPage(ExtractedCoursePage(rawJsonData = listOf(json)), 20)

        assertEquals(listOf(listOf("高等数学", 1, 1, 2, (1..16).toList())), courses.keys())
    }
}
