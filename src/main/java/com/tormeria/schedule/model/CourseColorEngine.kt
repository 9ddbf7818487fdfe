/*
 * Gives each course a palette index without randomness. buildColorMapping indexes each distinct
 * base name by first appearance, then shifts clashes between adjacent different subjects on one
 * day. getColorIndexForCourse prefers an in-range stored color, then that mapping, then a name
 * hash.
 */
package com.tormeria.schedule.model

/**
 * 课程颜色引擎 — 主题色盘版（无随机）
 *
 * 核心原则：颜色由主题调色盘和稳定性规则决定，不使用随机数。
 *
 * 冲突判定逻辑：
 *   冲突 = 同一天按节次相邻的两门课科目不同，且分到了相同的颜色
 */
object CourseColorEngine {

    /**
     * 为一组课程构建基于课程名的颜色映射，确保同名课程颜色一致。
     * 颜色由稳定性规则决定。
     */
    fun buildColorMapping(courses: List<Course>, paletteSize: Int = 8): Map<String, Int> {
        val mapping = mutableMapOf<String, Int>()

        // 第一轮：按课程名首次出现的顺序基线分配（确保每次渲染结果一致）
        val baseNames = courses.map { extractBaseName(it.name) }.filter { !it.isNullOrBlank() }.distinct()
        // With ten names and paletteSize 8, the ninth and tenth names wrap to 0 and 1.
        baseNames.forEachIndexed { index, name ->
            mapping[name] = index % paletteSize
        }

        // 第二轮：检测同天相邻课程的冲突，仅当相邻科目不同但颜色相同时才分开
        val coursesByDay = courses.groupBy { it.day }

        coursesByDay.forEach { (_, dayCourses) ->
            val sorted = dayCourses.sortedBy { it.startSection }

            // 遍历当天所有按节次相邻的课程
            for (i in 0 until sorted.size - 1) {
                val c1 = sorted[i]
                val c2 = sorted[i + 1]
                val baseName1 = extractBaseName(c1.name)
                val baseName2 = extractBaseName(c2.name)

                // 定义冲突：相邻两门课科目不同且课程名均非空
                val isConflict = baseName1 != baseName2
                        && !baseName1.isNullOrBlank()
                        && !baseName2.isNullOrBlank()

                if (isConflict) {
                    val idx1 = mapping[baseName1] ?: 0
                    val idx2 = mapping[baseName2] ?: 0
                    if (idx1 == idx2) {
                        // 冲突：相邻科目颜色相同，后一门改用下一个颜色
                        mapping[baseName2] = (idx2 + 1) % paletteSize
                    }
                }
            }
        }

        return mapping
    }

    /**
     * Removes bracketed parts (ASCII or full-width), then a trailing run of digits, Roman
     * numerals, 甲乙丙丁 or A/B/C/c; "高等数学A(2)" becomes "高等数学".
     */
    fun extractBaseName(courseName: String): String {
        return courseName
            .replace(Regex("[(（].*?[)）]"), "")
            .replace(Regex("[0-9ⅠⅡⅢⅣ甲乙丙丁ABCc]+$"), "")
            .trim()
    }

    /**
     * Color 3 with paletteSize 8 returns 3, while 8 or -1 falls through.
     */
    fun getColorIndexForCourse(
        course: Course,
        allCourses: List<Course> = emptyList(),
        paletteSize: Int = 8
    ): Int {
        // 如果课程已经指定了合法的颜色索引，直接使用
        if (course.color in 0L until paletteSize) {
            return course.color.toInt()
        }

        // 否则基于课程名使用稳定性规则计算索引
        if (allCourses.isNotEmpty()) {
            val mapping = buildColorMapping(allCourses, paletteSize)
            val baseName = extractBaseName(course.name)
            mapping[baseName]?.let { return it }
        }

        // 没有映射结果时，用课程名 hashCode 做稳定分配（避免随机性）
        val baseName = extractBaseName(course.name).ifBlank { course.name }
        // Masking the sign bit keeps the remainder in 0 until paletteSize.
        return baseName.hashCode().and(0x7FFFFFFF) % paletteSize
    }
}
