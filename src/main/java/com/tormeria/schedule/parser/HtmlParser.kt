/*
 * Reads a grid-style timetable from HTML with Jsoup. The header row maps columns to weekdays. Each
 * data row's first cell sets a default section range. Each cell is split into course segments,
 * whose lines are sorted by regex into weeks, sections, location and teacher. TextParser does the
 * day, week and section parsing, and every segment becomes a ParsedCourseItem with a random UUID.
 */
package com.tormeria.schedule.parser

import com.tormeria.schedule.model.ParsedCourseItem
import java.util.UUID
import org.jsoup.Jsoup

/**
 * HTML 解析器
 *
 * 使用 Jsoup 从教务系统的 HTML 课表页面中提取课程信息。
 */
object HtmlParser {

    fun parseScheduleHtml(
        html: String,
        tableSelector: String = "table",
        startRow: Int = 1,
        startCol: Int = 1,
        maxWeek: Int = 20
    ): List<ParsedCourseItem> {
        if (html.isBlank()) return emptyList()

        val doc = Jsoup.parse(html)
        // If the custom selector matches nothing, the first table is used; with no table, the
        // result is an empty list.
        val table = doc.selectFirst(tableSelector) ?: doc.selectFirst("table") ?: return emptyList()

        val rows = table.select("tr")
        // At least one row must exist after startRow, or no data rows are left.
        if (rows.size <= startRow) return emptyList()

        val courses = mutableListOf<ParsedCourseItem>()
        
        // 尝试从表头解析星期
        val headerRow = rows[0]
        // The header is always row 0 whatever startRow is. Weekday columns are keyed by their
        // position among header cells.
        val headerCells = headerRow.select("th, td")
        val dayColumnMap = mutableMapOf<Int, Int>() // colIndex -> day
        
        for (c in headerCells.indices) {
            val dayText = headerCells[c].text().trim()
            if (Regex("(周[一二三四五六日天]|星期[一二三四五六日天]|礼拜|Mon|Tue|Wed|Thu|Fri|Sat|Sun|一|二|三|四|五|六|日)", RegexOption.IGNORE_CASE).containsMatchIn(dayText)) {
                dayColumnMap[c] = TextParser.parseDay(dayText)
            }
        }

        fun getDayForCol(c: Int): Int {
            // Without a header match, the day comes from the offset to startCol, clamped to 1..7;
            // with startCol 1, column 3 gives 3 and column 9 gives 7.
            return dayColumnMap[c] ?: (c - startCol + 1).coerceIn(1, 7)
        }

        for (r in startRow until rows.size) {
            val cells = rows[r].select("td, th")
            if (cells.isEmpty()) continue

            // 如果首列不是节次，假设每行 2 节
            var rowStartSection = (r - startRow) * 2 + 1
            var rowSectionCount: Int
            // 如果第一列是节次序号
            val nodeText = cells[0].text().trim()
            // "1-2节" goes to parseSections, "第3节" gives start 3 with count 1, and text with no
            // digits keeps the default with count 2.
            if (Regex("第?\\s*(\\d+)\\s*[-~至到,，]\\s*(\\d+)\\s*节?").find(nodeText) != null) {
                val parsedSections = TextParser.parseSections(nodeText)
                rowStartSection = parsedSections.first
                rowSectionCount = parsedSections.second
            } else {
                val singleMatch = Regex("第?\\s*(\\d+)\\s*节?").find(nodeText)
                if (singleMatch != null) {
                    rowStartSection = singleMatch.groupValues[1].toIntOrNull() ?: rowStartSection
                    rowSectionCount = 1
                } else {
                    rowSectionCount = 2
                }
            }

            for (c in startCol until cells.size) {
                val cell = cells[c]
                val day = getDayForCol(c)

                val cellHtml = cell.html().trim()
                // Empty cells and cells holding only a non-breaking space are skipped.
                if (cellHtml.isBlank() || cellHtml == "&nbsp;") continue
                
                val cellText = cell.text()
                if (cellText.isBlank()) continue

                // 同一个单元格可能有重叠课程，使用 <hr> 或 <br><br> 分隔
                val segments = cellHtml.split(Regex("(?i)<hr\\s*/?>|<br\\s*/?>\\s*<br\\s*/?>")).filter { it.isNotBlank() }
                
                // Segments are split on <hr> or two <br>; "A<br>B<hr>C" yields "A<br>B" and "C".
                for (segment in segments) {
                    val segDoc = Jsoup.parseBodyFragment(segment)
                    // 让文本按 <br>, <p> 等手动换行
                    segDoc.select("br").append("\\n")
                    // text() collapses real line breaks, so a literal backslash-n is appended
                    // after <br> and <p> and turned back into newlines below.
                    segDoc.select("p").append("\\n")
                    
                    val segText = segDoc.text().replace("\\n", "\n")
                    val lines = segText.lines().map { it.trim() }.filter { it.isNotBlank() && it != "&nbsp;" }
                    if (lines.isEmpty()) continue

                    // The first line is the course name. Later lines are checked independently, so
                    // one line can set weeks, sections and location together.
                    // A range followed by 节, such as "3-4节", is a section range and sets no weeks.
                    val name = lines[0]
                    var teacher = ""
                    var location = ""
                    var startSection = rowStartSection
                    var sectionCount = rowSectionCount
                    var weeks: List<Int> = emptyList()

                    for (i in 1 until lines.size) {
                        val line = lines[i]
                        // The checks are not exclusive: one line may set weeks, sections and
                        // location together, and a later match overwrites an earlier one.
                        if (Regex("(\\d+[-~至到]\\d+(?!\\d*节)|周|单周|双周)").containsMatchIn(line)) {
                            weeks = TextParser.parseWeeks(line, maxWeek)
                        }
                        if (Regex("(\\d+[-~至到]\\d+节|第\\d+节)").containsMatchIn(line)) {
                            val sections = TextParser.parseSections(line)
                            startSection = sections.first
                            sectionCount = sections.second
                        }
                        if (Regex("(楼|馆|室|厅|区|房|院|场|中心|座|\\d{3})").containsMatchIn(line)) {
                            location = line
                        } else if (teacher.isBlank() && i < 3 && !line.contains("周")) {
                            teacher = line
                        }
                    }

                    // When no weeks are found, 1–16 is used whatever maxWeek is.
                    if (weeks.isEmpty()) weeks = (1..16).toList()

                    courses.add(
                        ParsedCourseItem(
                            id = UUID.randomUUID().toString(),
                            name = name,
                            teacher = teacher,
                            room = location,
                            day = day,
                            startSection = startSection,
                            sectionCount = sectionCount,
                            weeks = weeks,
                            isValid = name.isNotBlank(),
                            rawText = segText
                        )
                    )
                }
            }
        }

        return courses
    }
}
