/*
 * Turns timetable pages into lists of CourseEntity. parse takes raw HTML and tries each table of
 * two or more rows as a weekday-by-section grid. The first table that yields courses wins;
 * otherwise the body text goes to TextParser. parseExtractedPage tries four sources in a fixed
 * order: raw JSON snippets, positioned blocks, table rows, then page text, and the first source
 * that yields courses ends the search. Grid cells and blocks go through
 * extractSingleCourseFromBlock. Every nonempty result passes through deduplicateAndAssignColors
 * before it is returned.
 */
package com.tormeria.schedule.parser

import android.util.Log
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tormeria.schedule.browser.model.ExtractedBlock
import com.tormeria.schedule.browser.model.ExtractedCoursePage
import com.tormeria.schedule.data.local.CourseEntity
import com.tormeria.schedule.ui.theme.anthropicPalette
import com.tormeria.schedule.ui.theme.googleEventColors
import org.jsoup.Jsoup
import java.util.UUID

object TimetableParser : ITimetableParser {
    private const val TAG = "TimetableParser"

    /**
     * Keeps the first course for each signature of name, day, start section and weeks, in input
     * order, so entries that differ only in teacher, room or section count collapse into one.
     * Colors are then given per distinct name in order of first appearance, cycling through the
     * palette. For names A, B, A, both A courses get palette index 0 and B gets index 1.
     */
    private fun deduplicateAndAssignColors(list: List<CourseEntity>): List<CourseEntity> {
        val seen = mutableSetOf<String>()
        val uniqueList = mutableListOf<CourseEntity>()
        for (course in list) {
            // For example, a course named X on day 1 starting at section 3 in weeks 1–3 gives
            // "X-1-3-1, 2, 3", since joinToString separates with ", ".
            val signature = "${course.name}-${course.day}-${course.startSection}-${course.weeks.joinToString()}"
            if (seen.add(signature)) {
                uniqueList.add(course)
            }
        }

        val colorMap = mutableMapOf<String, Long>()
        var colorIndex = 0
        return uniqueList.map { course ->
            val color = colorMap.getOrPut(course.name) {
                val nextColor = anthropicPalette[colorIndex % anthropicPalette.size].rawLong
                colorIndex++
                nextColor
            }
            course.copy(color = color)
        }
    }

    /**
     * Reads one course from a free-text block. Returns null when the block has no non-blank lines
     * or no name of at least two characters. A givenDay outside 1..7 or a givenStartSection of
     * zero or less makes the method fall back to the text or to defaults.
     */
    private fun extractSingleCourseFromBlock(text: String, givenDay: Int, givenStartSection: Int, maxWeek: Int): CourseEntity? {
        // Splits on line breaks, tabs or runs of two or more spaces, so a single space inside a
        // name stays in one line.
        val lines = text.split(Regex("[\\r\\n\\t]+|\\s{2,}")).map { it.trim() }.filter { it.isNotBlank() }
        if (lines.isEmpty()) return null

        // 1. Extract course name (inside 《》, or the first line that isn't about weeks, sections, campus or weekday)
        val nameRegex = "《([^》]+)》".toRegex()
        // Only the first 《》 pair in the block is used, which is why parseCellSegments splits
        // before every 《.
        val nameMatch = nameRegex.find(text)
        val name = if (nameMatch != null) {
            nameMatch.groupValues[1].trim()
        } else {
            // Look for a line that isn't about weeks, sections, campus or weekday
            lines.firstOrNull { l ->
                !(l.contains("周") || l.contains("节") || l.contains("校区") || l.startsWith("星期") || l.startsWith("周一") || l.startsWith("周二") || l.startsWith("周三") || l.startsWith("周四") || l.startsWith("周五") || l.startsWith("周六") || l.startsWith("周日") || l.length < 2)
            }?.removePrefix("课程名称:")?.removePrefix("课程名称：")?.removePrefix("课程:")?.removePrefix("课程：")?.trim() ?: ""
        }
        if (name.isBlank() || name.length <= 1) return null

        // 2. Extract weeks
        val weekRegex = "(\\d+[-~至到]\\d+(?:,\\s*\\d+[-~至到]\\d+)*(?:\\s*[（(]?[单双][)）]?)?\\s*周?(?!\\d|\\s*节)|\\[\\d+[-~至到]\\d+周?\\]|\\d+(?:,\\d+)*周)".toRegex()
        // Matches forms such as "1-16周", "3-15(单)周", "[1-8周]" or "1,3,5周". The lookahead stops a
        // range followed by 节, such as "1-2节", from being read as weeks. Group 1 spans the whole
        // match.
        val weeksMatch = weekRegex.find(text)
        val parsedWeeks = if (weeksMatch != null) TextParser.parseWeeks(weeksMatch.groupValues[1], maxWeek) else emptyList()

        // Both a missing week match and a match that parseWeeks turns into nothing fall back to
        // every week from 1 to maxWeek.
        val weeks = if (parsedWeeks.isEmpty()) {
            (1..maxWeek).toList()
        } else {
            parsedWeeks
        }

        // 3. Fix sections and day
        val day = if (givenDay in 1..7) givenDay else {
            val dayRegex = "(周[一二三四五六日天1-7]|星期[一二三四五六日天1-7]|礼拜[一二三四五六日天1-7])".toRegex()
            val dayMatch = dayRegex.find(text)
            val parsedDay = if (dayMatch != null) {
                TextParser.parseDay(dayMatch.groupValues[1])
            } else {
                0
            }
            if (parsedDay == 0) 1 else parsedDay
        }
        val startSec = if (givenStartSection > 0) givenStartSection else 1
        
        // The first number range in the block that is not a week range overrides givenStartSection. For example "第3-4节" gives
        // start 3, count 2. An end below the start gives a count of 1.
        val secRegex = "(?:第|\\[)?\\s*(\\d+)\\s*(?:节)?\\s*[-~至到]\\s*(?:第)?\\s*(\\d+)\\s*(?:节|\\])?(?!\\d|\\s*[周单双(（])".toRegex()
        val secMatch = secRegex.find(text)
        val finalStart: Int
        val finalCount: Int
        if (secMatch != null) {
            finalStart = secMatch.groupValues[1].toIntOrNull() ?: startSec
            val end = secMatch.groupValues[2].toIntOrNull() ?: finalStart
            finalCount = (end - finalStart + 1).coerceAtLeast(1)
        } else {
            finalStart = startSec
            // Without a section range, the course is assumed to take two sections from startSec.
            finalCount = 2
        }

        // 4. Find room & teacher
        val roomRegex = "(楼|馆|室|厅|区|房|院|场|中心|座|\\d{3})".toRegex()
        // The room is the first line, other than the name, that holds a place suffix or three
        // digits in a row, such as "教学楼A301", and has neither 周 nor 节. A "地点:" or "教室:" label is
        // stripped.
        val room = lines.find { it != name && roomRegex.containsMatchIn(it) && !it.contains("周") && !it.contains("节") }?.removePrefix("地点:")?.removePrefix("地点：")?.removePrefix("教室:")?.removePrefix("教室：")?.trim() ?: ""
        var teacher = ""
        
        val bracketRegex = "\\[([^\\]]+)\\]".toRegex()
        val bracketMatch = bracketRegex.find(text)
        // Bracketed text is taken as the teacher unless it holds 节 or 周, so a bracket like
        // "[1-8周]" is passed over.
        if (bracketMatch != null && !bracketMatch.value.contains("节") && !bracketMatch.value.contains("周")) {
            teacher = bracketMatch.groupValues[1].trim()
        }
        if (teacher.isBlank()) {
            // Otherwise the teacher is the first remaining line that has a teacher label, or that
            // is 2 to 4 characters long with no digit. If no line qualifies, the teacher stays
            // empty.
            teacher = lines.firstNotNullOfOrNull { l ->
                if (l == name || l == room || l.contains("周") || l.contains("节")) {
                    null
                } else if (l == "《$name》") {
                    // The title line itself, such as "《英语》" for the name 英语.
                    null
                } else if (l.startsWith("教师:") || l.startsWith("教师：") || l.startsWith("老师:") || l.startsWith("老师：")) {
                    // Each label is three characters long, with either an ASCII or a full-width
                    // colon, so substring(3) removes exactly the label.
                    l.substring(3).trim()
                } else if (l.length in 2..4 && !l.contains(Regex("\\d"))) {
                    l
                } else null
            } ?: teacher
        }

        // The id is random on every call, so duplicates are found by signature, never by id. The
        // color is a placeholder that deduplicateAndAssignColors replaces.
        return CourseEntity(
            id = UUID.randomUUID().toString(),
            name = name,
            teacher = teacher,
            room = room,
            day = day,
            startSection = finalStart,
            sectionCount = finalCount,
            weeks = weeks,
            color = googleEventColors[0]
        )
    }

    /**
     * Hands the whole text to TextParser.parseScheduleText and copies each result field by field,
     * keeping its id and setting the placeholder color.
     */
    private fun fallbackTextParse(text: String, maxWeek: Int): List<CourseEntity> {
        val parsed = TextParser.parseScheduleText(text, maxWeek)
        return parsed.map {
            CourseEntity(
                id = it.id,
                name = it.name,
                teacher = it.teacher,
                room = it.room,
                day = it.day,
                startSection = it.startSection,
                sectionCount = it.sectionCount,
                weeks = it.weeks,
                color = googleEventColors[0]
            )
        }
    }

    /**
     * A cell may hold several courses. Titled blocks are tried first; if none of them yields a
     * course, the cell is split on blank lines, semicolons or "---" instead. Each piece gets the
     * same day and start section.
     */
    private fun parseCellSegments(text: String, day: Int, startSection: Int, sectionCount: Int, maxWeek: Int): List<CourseEntity> {
        val results = mutableListOf<CourseEntity>()
        if (text.contains("《") && text.contains("》")) {
            // The lookahead split keeps each 《 at the start of its piece. For example,
            // "《A》周一《B》周三" gives "《A》周一" and "《B》周三". Any text before the first 《 becomes its own
            // piece too.
            val blocks = text.split("(?=《)".toRegex()).filter { it.isNotBlank() }
            for (block in blocks) {
                extractSingleCourseFromBlock(block, day, startSection, maxWeek)?.let { results.add(it) }
            }
            if (results.isNotEmpty()) return results
        }
        
        val sectionSegments = text.split(Regex("(?:\\r?\\n\\r?\\n|;|；|---)+"))
            .map { it.trim() }
            .filter { it.isNotBlank() }
            
        for (seg in sectionSegments) {
            extractSingleCourseFromBlock(seg, day, startSection, maxWeek)?.let { results.add(it) }
        }
        
        return results
    }

    /**
     * Reads a course from one JSON object by trying lists of alternative key names, where the
     * first usable value wins. Returns null when no name of at least two characters is found,
     * which makes parseEhallRawJson look inside the object instead.
     */
    private fun parseCourseJsonObject(jsonObj: JsonObject, maxWeek: Int): CourseEntity? {
        // Skips keys that are missing, JSON null, non-primitive, blank, or the literal text
        // "null".
        fun getStringField(vararg keys: String): String {
            for (key in keys) {
                if (jsonObj.has(key) && !jsonObj[key].isJsonNull) {
                    // A key holding an object or array, such as a wrapper's "name", is not a text
                    // field, and the next key is tried.
                    if (!jsonObj[key].isJsonPrimitive) continue
                    val value = jsonObj[key].asString.trim()
                    if (value.isNotBlank() && value != "null") return value
                }
            }
            return ""
        }
        // Accepts JSON numbers or numeric strings. A value such as 3.0 reads as "3.0", fails
        // toIntOrNull, and the next key is tried.
        fun getIntField(vararg keys: String): Int? {
            for (key in keys) {
                if (jsonObj.has(key) && !jsonObj[key].isJsonNull) {
                    val el = jsonObj[key]
                    if (el.isJsonPrimitive) {
                        val asInt = el.asString.toIntOrNull()
                        if (asInt != null) return asInt
                    }
                }
            }
            return null
        }

        val name = getStringField("KCMC", "kcmc", "courseName", "kcName", "kcm", "lessonName", "title", "name")
        if (name.isBlank() || name.length <= 1) return null

        val teacher = getStringField("SKJS", "skjs", "jsxm", "xm", "teacher", "teacherName", "js", "rjs")
        val room = getStringField("YPSJDD", "skcd", "cdmc", "room", "classroom", "jasxx", "jsmc", "jdd", "place", "location")

        val jsonDay = getIntField("SKXQ", "skxq", "xq", "day", "weekDay", "xqj")
        var day = jsonDay ?: 0
        // A numeric day outside 1..7 is retried as text through parseDay, which also checks the
        // combined "sksj" time field. If the day is still invalid, it falls back to 1.
        if (day <= 0 || day > 7) {
            val dayStr = getStringField("SKXQ", "skxq", "xq", "day", "weekDay", "xqj", "sksj")
            if (dayStr.isNotBlank()) {
                day = TextParser.parseDay(dayStr)
            }
        }
        if (day <= 0 || day > 7) day = 1

        val jsonStart = getIntField("KSJC", "ksjc", "startSection", "beginSection")
        var startSection = jsonStart ?: 0
        val jsonEnd = getIntField("JSJC", "jsjc", "endSection")
        var sectionCount = 2
        // With KSJC=3 and JSJC=4 the count is 4-3+1=2. A missing end, or an end below the start,
        // gives 2.
        if (startSection > 0) {
            val endSection = jsonEnd ?: 0
            sectionCount = if (endSection >= startSection) {
                (endSection - startSection + 1)
            } else {
                2
            }
        } else {
            // With no numeric start, a section string is parsed by TextParser.parseSections into a
            // start and count pair.
            val sectionText = getStringField("SKJC", "skjc", "jcd", "sections", "sksj", "jc")
            if (sectionText.isNotBlank()) {
                val sections = TextParser.parseSections(sectionText)
                startSection = sections.first
                sectionCount = sections.second
            }
        }
        if (startSection <= 0) startSection = 1

        // "sksj" appears among the day, section and week keys, so one combined time string can
        // supply all three. Blank week text means every week.
        val weekText = getStringField("ZCD", "zcd", "zc", "weeks", "sksj", "zcs", "zhouci")
        val weeks = if (weekText.isNotBlank()) {
            TextParser.parseWeeks(weekText, maxWeek)
        } else {
            (1..maxWeek).toList()
        }

        return CourseEntity(
            id = UUID.randomUUID().toString(),
            name = name,
            teacher = teacher,
            room = room,
            day = day,
            startSection = startSection,
            sectionCount = sectionCount,
            weeks = weeks,
            color = googleEventColors[0]
        )
    }

    /**
     * Text that is not valid JSON gives an empty list.
     */
    private fun parseEhallRawJson(text: String, maxWeek: Int): List<CourseEntity> {
        val results = mutableListOf<CourseEntity>()
        val element = try {
            JsonParser.parseString(text)
        } catch (_: Exception) {
            return emptyList()
        }

        // Walks the tree depth first. An object that parses as a course is added and its children
        // are not searched. Any other object has each value searched, arrays have each item
        // searched, and primitives are ignored.
        fun scanJsonForCourses(elem: JsonElement) {
            if (elem.isJsonObject) {
                val obj = elem.asJsonObject
                val parsed = parseCourseJsonObject(obj, maxWeek)
                if (parsed != null) {
                    results.add(parsed)
                } else {
                    for ((_, value) in obj.entrySet()) {
                        scanJsonForCourses(value)
                    }
                }
            } else if (elem.isJsonArray) {
                for (item in elem.asJsonArray) {
                    scanJsonForCourses(item)
                }
            }
        }

        scanJsonForCourses(element)
        return results
    }

    private fun parseSpatialBlocks(blocks: List<ExtractedBlock>, maxWeek: Int): List<CourseEntity> {
        val results = mutableListOf<CourseEntity>()
        for (block in blocks) {
            // Blocks under three characters after trimming are skipped. Each remaining block gives
            // at most one course, placed by the block's own day and start section.
            if (block.text.trim().length < 3) continue
            val course = extractSingleCourseFromBlock(block.text.trim(), block.day, block.startSection, maxWeek)
            if (course != null) results.add(course)
        }
        return results
    }

    /**
     * Reads a grid whose header row names the weekdays and whose first column labels the sections.
     * Each mapped cell is handed to parseCellSegments.
     */
    private fun parseStructuredTimetable(rows: List<List<String>>, maxWeek: Int): List<CourseEntity> {
        if (rows.size < 2) return emptyList()

        // Find day row
        var dayRowIdx = -1
        val dayIndices = mutableMapOf<Int, Int>()
        val maxRowsCheck = minOf(rows.size, 6)
        // Only the first six rows are searched for a header.
        for (i in 0 until maxRowsCheck) {
            val row = rows[i]
            val dayMapInRow = mutableMapOf<Int, Int>()
            for (j in row.indices) {
                val cell = row[j].trim()
                val dayRegex = "(周[一二三四五六日天1-7]|星期[一二三四五六日天1-7]|礼拜|Mon|Tue|Wed|Thu|Fri|Sat|Sun)".toRegex(RegexOption.IGNORE_CASE)
                if (dayRegex.containsMatchIn(cell)) {
                    dayMapInRow[j] = TextParser.parseDay(cell)
                }
            }
            // At least three weekday cells are needed, so a single "周一" inside a data row is not
            // taken as the header.
            if (dayMapInRow.size >= 3) {
                dayRowIdx = i
                dayIndices.putAll(dayMapInRow)
                break
            }
        }

        // With no header found, columns 1 to 7 map to days 1 to 7, and data starts at row 1.
        if (dayRowIdx == -1) {
            for (d in 1..7) {
                dayIndices[d] = d
            }
            dayRowIdx = 0
        }

        val results = mutableListOf<CourseEntity>()
        for (i in dayRowIdx + 1 until rows.size) {
            val row = rows[i]
            if (row.isEmpty()) continue
            
            val rowIndexInGrid = i - dayRowIdx - 1
            // By default each data row is assumed to cover two sections: the first row starts at
            // section 1 and the second at section 3.
            var startSection = rowIndexInGrid * 2 + 1
            var sectionCount = 2
            val label = row.getOrNull(0)?.trim().orEmpty()
            // A label such as "第3-4节" goes to parseSections. Failing that, the first number in the
            // label, as in "5", gives a start of 5 and a count of 1.
            val rangeRegex = "第?\\s*(\\d+)\\s*[-~至到,，]\\s*(\\d+)\\s*节?".toRegex()
            val rangeMatch = rangeRegex.find(label)
            if (rangeMatch != null) {
                val sections = TextParser.parseSections(label)
                startSection = sections.first
                sectionCount = sections.second
            } else {
                val single = "第?\\s*(\\d+)\\s*节?".toRegex().find(label)
                if (single != null) {
                    startSection = single.groupValues[1].toIntOrNull() ?: startSection
                    sectionCount = 1
                }
            }

            for (j in row.indices) {
                // Only columns mapped to a day are read, so the label column is skipped unless it
                // was mapped.
                if (!dayIndices.containsKey(j)) continue
                val day = dayIndices[j]!!
                val cell = row[j].trim()
                // Cells that are blank, "&nbsp;", "无" or a single character are skipped.
                if (cell.isBlank() || cell == "&nbsp;" || cell == "无" || cell.length < 2) continue

                val segments = parseCellSegments(cell, day, startSection, sectionCount, maxWeek)
                results.addAll(segments)
            }
        }

        return results
    }

    override fun parse(html: String, maxWeek: Int): List<CourseEntity> {
        val doc = Jsoup.parse(html)
        val tables = doc.select("table")
        val candidates = mutableListOf<List<List<String>>>()

        for (table in tables) {
            val trs = table.select("tr")
            val grid = mutableListOf<List<String>>()
            for (tr in trs) {
                val tds = tr.select("td, th")
                // wholeText keeps line breaks inside a cell, and parseCellSegments splits on them.
                val rowData = tds.map { it.wholeText().trim() }
                if (rowData.isNotEmpty()) {
                    grid.add(rowData)
                }
            }
            if (grid.size >= 2) {
                candidates.add(grid)
            }
        }

        // Tables are tried in document order, and the first one that yields courses ends the
        // search, so later tables are ignored.
        for (candidate in candidates) {
            val parsed = parseStructuredTimetable(candidate, maxWeek)
            if (parsed.isNotEmpty()) {
                return deduplicateAndAssignColors(parsed)
            }
        }

        // Uses the body text, or the raw HTML when the document has no body.
        val fallbackText = doc.body()?.text() ?: html
        val fallback = fallbackTextParse(fallbackText, maxWeek)
        return deduplicateAndAssignColors(fallback)
    }

    override fun parseExtractedPage(page: ExtractedCoursePage, maxWeek: Int): List<CourseEntity> {
        val allCourses = mutableListOf<CourseEntity>()

        // 1. INTERCEPT & PARSE RAW JSON (E-HALL)
        if (page.rawJsonData.isNotEmpty()) {
            // Courses from every JSON snippet are merged before deduplication.
            for (jsonStr in page.rawJsonData) {
                // An exception from one snippet is logged and skipped, and the other snippets are still
                // parsed.
                try {
                    val parsed = parseEhallRawJson(jsonStr, maxWeek)
                    if (parsed.isNotEmpty()) {
                        Log.d(TAG, "Engine 1 (EHall JSON) extracted ${parsed.size} courses")
                        allCourses.addAll(parsed)
                    }
                } catch (e: Exception) {
                    Log.w(TAG, "Failed parsing raw JSON snippet", e)
                }
            }
            if (allCourses.isNotEmpty()) return deduplicateAndAssignColors(allCourses)
        }

        // 2. PARSE SPATIAL BLOCKS
        if (page.blocks.isNotEmpty()) {
            val parsed = parseSpatialBlocks(page.blocks, maxWeek)
            if (parsed.isNotEmpty()) {
                Log.d(TAG, "Engine 2 (Spatial Blocks) extracted ${parsed.size} courses")
                allCourses.addAll(parsed)
                return deduplicateAndAssignColors(allCourses)
            }
        }

        // 3. PARSE FOUND TABLES
        if (page.tables.isNotEmpty()) {
            // Unlike parse, this step combines the courses from every table that yields any.
            for (table in page.tables) {
                val parsed = parseStructuredTimetable(table.rows, maxWeek)
                if (parsed.isNotEmpty()) {
                    Log.d(TAG, "Engine 3 (2D Table Grid) extracted ${parsed.size} courses")
                    allCourses.addAll(parsed)
                }
            }
            if (allCourses.isNotEmpty()) return deduplicateAndAssignColors(allCourses)
        }

        // 4. FALLBACK TO FULL PAGE TEXT
        if (page.text.isNotBlank()) {
            val parsed = fallbackTextParse(page.text, maxWeek)
            if (parsed.isNotEmpty()) {
                Log.d(TAG, "Engine 4 (Text Regex) extracted ${parsed.size} courses")
                return deduplicateAndAssignColors(parsed)
            }
        }

        // Reached only when none of the four sources yields a course.
        return emptyList()
    }
}
