/*
 * Turns loosely written schedule text into ParsedCourseItem records, one per kept line. For each
 * line, parseScheduleText uses regexes to take out the week spec, then the weekday, then the
 * section range. It hands each match to parseWeeks, parseDay or parseSections and blanks the
 * matched text so later patterns cannot read it again. The tokens left over are split into course
 * name, teacher and room by keyword tests. Any field that is not found keeps its default: weeks
 * 1-16, Monday, and sections 1-2.
 */
package com.tormeria.schedule.parser

import com.tormeria.schedule.model.ParsedCourseItem
import java.util.UUID
import java.util.regex.Pattern

object TextParser {
    // 中英文星期映射
    private val DAY_MAP = mapOf(
        "一" to 1, "1" to 1, "mon" to 1, "周一" to 1, "星期一" to 1, "礼拜一" to 1,
        "二" to 2, "2" to 2, "tue" to 2, "周二" to 2, "星期二" to 2, "礼拜二" to 2,
        "三" to 3, "3" to 3, "wed" to 3, "周三" to 3, "星期三" to 3, "礼拜三" to 3,
        "四" to 4, "4" to 4, "thu" to 4, "周四" to 4, "星期四" to 4, "礼拜四" to 4,
        "五" to 5, "5" to 5, "fri" to 5, "周五" to 5, "星期五" to 5, "礼拜五" to 5,
        "六" to 6, "6" to 6, "sat" to 6, "周六" to 6, "星期六" to 6, "礼拜六" to 6,
        "日" to 7, "天" to 7, "7" to 7, "sun" to 7, "周日" to 7, "周天" to 7, "星期日" to 7, "星期天" to 7
    )

    /**
     * 智能解析不规范的自然语言排课文本
     */
    fun parseScheduleText(text: String, maxWeeks: Int = 20): List<ParsedCourseItem> {
        // Blank input gives an empty list rather than a single invalid item.
        if (text.isBlank()) return emptyList()

        // 1. 初步按行切割文本
        val rawLines = text.lines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") && !it.startsWith("//") }
        val parsedItems = mutableListOf<ParsedCourseItem>()

        for (line in rawLines) {
            var workLine = line
            // These defaults do not depend on maxWeeks; a section count of 2 from start 1 means
            // sections 1-2.
            var weeks: List<Int> = (1..16).toList() // 默认 1-16 周
            var dayOfWeek = 1
            var startSection = 1
            var totalSections = 2

            // =========================================================
            // 步骤 2: 精准提取时间字段 (周次、星期、节次)
            // =========================================================
            
            // 2.1 提取周次 (1-16周, [1-16周], (1-16周), 1-16单周, 3周)
            // A 周 that begins a weekday is left for step 2.2, so "1-16 周三" gives weeks 1-16 on Wednesday.
            val weekRegex = "(?:\\[\\d+[-~至到]\\d+周?[单双]?周?\\]|[（(]\\d+[-~至到]\\d+周?[单双]?周?[）)]|\\d+\\s*[-~至到]\\s*\\d+(?:,\\d+\\s*[-~至到]\\s*\\d+)*(?:\\s*[（(]?[单双]周?[）)]?)?\\s*(?:周(?![一二三四五六日天])|(?=周[一二三四五六日天]))|\\d+(?:\\s*[（(]?[单双]周?[）)]?)?\\s*周(?![一二三四五六日天]))".toRegex()
            // Weeks must be taken out before sections, or the section pattern's bare-range
            // alternative would grab "1-16" from "1-16周". A bare range with no 周 is not a week
            // match, so it falls through to sections.
            val weekMatch = weekRegex.find(workLine)
            if (weekMatch != null) {
                val weekStr = weekMatch.value
                // parseWeeks receives the whole match, brackets and 单/双 included, so it can detect
                // the parity marker itself. The replace below blanks every occurrence of that
                // text.
                weeks = parseWeeks(weekStr, maxWeeks)
                // 从原文中剔除已解析的周次部分，避免干扰后续节次/星期解析
                workLine = workLine.replace(weekStr, " ")
            }

            // 2.2 提取星期 (支持 周一, 星期一, 礼拜一, 周1 等)
            val dayRegex = "(周[一二三四五六日天1-7]|星期[一二三四五六日天1-7]|礼拜[一二三四五六日天1-7])".toRegex()
            // The pattern accepts only the 周/星期/礼拜 prefixes, so DAY_MAP's bare and English keys
            // are used only when parseDay is called directly.
            val dayMatch = dayRegex.find(workLine)
            if (dayMatch != null) {
                val dayStr = dayMatch.value
                dayOfWeek = parseDay(dayStr)
                workLine = workLine.replace(dayStr, " ")
            }

            // 2.3 提取节次 (如 1-2节, 第5节, 9,10节, 4-8)
            val sectionRegex = "(?:第\\s*)?(\\d+)\\s*[-~至到,，]\\s*(\\d+)\\s*节|(?:第\\s*)?(\\d+)\\s*节|(?:第\\s*)?(\\d+)\\s*[-~至到]\\s*(\\d+)".toRegex()
            // parseSections parses the matched text again, for example "3-4节" gives (3,2), "第5节"
            // gives (5,1) and a bare "4-8" gives (4,5). Only the first match is used.
            val sectionMatch = sectionRegex.find(workLine)
            if (sectionMatch != null) {
                val secStr = sectionMatch.value
                val (start, total) = parseSections(secStr)
                startSection = start
                totalSections = total
                workLine = workLine.replace(secStr, " ")
            }

            // =========================================================
            // 步骤 3: 剩余文本 (课程名称、地点、教师) 的智能提取
            // =========================================================
            // 将空白、逗号、管道符、斜杠统一切割
            val tokens = workLine.split(Pattern.compile("[\\s,\t|/]+"))
                .map { it.trim().removePrefix("@").removePrefix("#") }
                .filter { it.isNotEmpty() }

            var courseName = "未知课程"
            var place = ""
            var teacher = ""

            // The first token is always the course name. With two tokens, a place word or any run
            // of three digits, such as "302", makes the second token the room; otherwise it is the
            // teacher.
            if (tokens.size == 1) {
                courseName = tokens[0]
            } else if (tokens.size == 2) {
                // 如果有2个片段，判断哪个像地点，哪个像是名字
                courseName = tokens[0]
                if ("(楼|馆|室|厅|区|房|院|场|中心|座|\\d{3})".toRegex().containsMatchIn(tokens[1])) {
                    place = tokens[1]
                } else {
                    teacher = tokens[1]
                }
            } else if (tokens.size >= 3) {
                // For example, "高数 张老师 A101 302" gives teacher "张老师" and room "A101 302", because
                // a title word in the second token sends all later tokens to the room.
                courseName = tokens[0]
                // 如果第二个词是老师
                if ("(老师|教授|讲师|院士|助教|Dr|Prof)".toRegex().containsMatchIn(tokens[1])) {
                    teacher = tokens[1]
                    // 第三个及以后的都当做地点
                    place = tokens.drop(2).joinToString(" ")
                } else if ("(楼|馆|室|厅|房|中心)".toRegex().containsMatchIn(tokens[1])) {
                    place = tokens[1]
                    teacher = tokens.drop(2).joinToString(" ")
                } else {
                    // 无法准确判断，默认尝试组合
                    teacher = tokens[1]
                    place = tokens.drop(2).joinToString(" ")
                }
            }

            // courseName stays "未知课程" only when no tokens remained, which makes isValid false.
            parsedItems.add(
                ParsedCourseItem(
                    id = UUID.randomUUID().toString(),
                    name = courseName.trim(),
                    teacher = teacher.trim(),
                    room = place.trim(),
                    day = dayOfWeek,
                    startSection = startSection,
                    sectionCount = totalSections,
                    weeks = weeks,
                    isValid = !courseName.isBlank() && courseName != "未知课程",
                    rawText = line
                )
            )
        }

        return parsedItems
    }

    // 解析星期
    fun parseDay(dayStr: String): Int {
        if (dayStr.isBlank()) return 1
        // mapOf keeps insertion order and contains is a substring test, so the first listed key
        // found wins. "周三" skips the 一 and 二 entries and hits "三", giving 3. "周7" matches only the
        // "7" key.
        for ((key, value) in DAY_MAP) {
            if (dayStr.contains(key, ignoreCase = true)) {
                return value
            }
        }
        // Text that contains no key falls back to Monday.
        return 1
    }

    // 解析节次
    fun parseSections(sectionStr: String): Pair<Int, Int> {
        // 5-6节 或 第5,6节 或 9,10
        val range = "(?:第)?(\\d+)\\s*[-~至到,，]\\s*(\\d+)(?:节)?".toRegex().find(sectionStr)
        if (range != null) {
            // A digit run too large for Int fails toIntOrNull and becomes 1.
            val s1 = range.groupValues[1].toIntOrNull() ?: 1
            val s2 = range.groupValues[2].toIntOrNull() ?: 1
            // Reversed ranges are put in order, so "10-8" gives start 8 and count 3. Because end
            // is at least start, the count is never below 1.
            val start = minOf(s1, s2)
            val end = maxOf(s1, s2)
            return start to maxOf(1, end - start + 1)
        }
        // This is reached only when there is no two-number range. Text with no digit at all gets
        // the default of start 1 and count 2.
        val singleMatch = "(?:第)?(\\d+)(?:节)?".toRegex().find(sectionStr)
        if (singleMatch != null) {
            val start = singleMatch.groupValues[1].toIntOrNull() ?: 1
            return start to 1
        }
        return 1 to 2 // 默认解析到第1-2节
    }

    // 解析周次
    fun parseWeeks(weekStr: String, maxWeeks: Int = 20): List<Int> {
        if (weekStr.isBlank()) return (1..16).toList()

        // 先去掉括号和“周”、“次”字样，方便切分
        val cleanStr = weekStr.replace("[\\[\\]()（）周次\\s]".toRegex(), "")
        // Parity is read from the original text. cleanStr still holds 单/双, but the number patterns
        // below skip those characters.
        val oddWeeksOnly = weekStr.contains("单")
        val evenWeeksOnly = weekStr.contains("双")
        
        // A set removes weeks repeated by overlapping parts, as in "1-4,3-6".
        val resultWeeks = mutableSetOf<Int>()
        
        // 先处理逗号分隔
        val parts = cleanStr.split(Pattern.compile("[,，、]"))
        for (part in parts) {
            // 可能含有横杠: 1-5
            val rangeMatch = "(\\d+)\\s*[-~至到]\\s*(\\d+)".toRegex().find(part)
            if (rangeMatch != null) {
                val start = rangeMatch.groupValues[1].toIntOrNull() ?: 1
                val end = rangeMatch.groupValues[2].toIntOrNull() ?: 1
                // For example, "1-16单" keeps the odd weeks 1,3,…,15, and any week outside
                // 1..maxWeeks is dropped.
                for (w in minOf(start, end)..maxOf(start, end)) {
                    if (oddWeeksOnly && w % 2 == 0) continue
                    if (evenWeeksOnly && w % 2 != 0) continue
                    if (w in 1..maxWeeks) resultWeeks.add(w)
                }
            } else {
                val singleMatch = "(\\d+)".toRegex().find(part)
                if (singleMatch != null) {
                    val w = singleMatch.groupValues[1].toIntOrNull() ?: 1
                    if (w in 1..maxWeeks) {
                        if (oddWeeksOnly && w % 2 == 0) continue
                        if (evenWeeksOnly && w % 2 != 0) continue
                        resultWeeks.add(w)
                    }
                }
            }
        }
        
        val list = resultWeeks.toList().sorted()
        // If filtering leaves nothing, as with "2单周", or "25周" when maxWeeks is 20, the 1-16
        // default is returned instead of an empty list.
        return if (list.isNotEmpty()) list else (1..16).toList()
    }
}
