/*
 * Persists timetable data in one private SharedPreferences file as Gson JSON strings and plain
 * values. All timetables live together as one list of slots: every slot edit reads the whole list,
 * changes a copy and writes it all back. The active slot is a separate id key, checked against
 * that list whenever it is read. On first load, the list is built from older separate course and
 * semester keys. Theme, section times and import settings sit beside the slots, and week dates and
 * the current week are computed from a start-date string.
 */
package com.tormeria.schedule.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.model.TimetableSlot
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID

class ScheduleRepository(context: Context) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("wakeup_native_schedule_prefs", Context.MODE_PRIVATE)
    private val gson = Gson()

    // ── Slots ───────────────────────────────────────────────────────────────

    fun loadSlots(): List<TimetableSlot> {
        // A missing or blank list means the slot key was never written, so the older keys are
        // migrated into one slot and saved, and later calls take the JSON branch.
        val raw = prefs.getString("timetable_slots", null)
        if (raw.isNullOrBlank()) {
            val legacy = loadLegacyCourses()
            val legacySem = loadLegacySemester()
            val slots = listOf(TimetableSlot(id = "default", name = "默认课表", courses = legacy, semester = legacySem))
            saveSlots(slots)
            return slots
        }
        return try {
            val type = object : TypeToken<List<TimetableSlot>>() {}.type
            // An empty list or a parse failure falls back to the sample slots without saving them,
            // so the stored value stays as it was.
            gson.fromJson<List<TimetableSlot>>(raw, type)?.takeIf { it.isNotEmpty() } ?: SampleData.defaultSlots
        } catch (e: Exception) {
            SampleData.defaultSlots
        }
    }

    fun saveSlots(slots: List<TimetableSlot>) {
        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // following loadSlots sees the new list.
        prefs.edit().putString("timetable_slots", gson.toJson(slots)).apply()
    }

    fun getActiveSlotId(): String {
        val saved = prefs.getString("active_slot_id", "default") ?: "default"
        val slots = loadSlots()
        // A stored id that matches no slot falls back to the first slot's id, or to "default" when
        // the list is empty.
        return if (slots.any { it.id == saved }) saved else slots.firstOrNull()?.id ?: "default"
    }

    fun getActiveSlot(): TimetableSlot {
        val id = getActiveSlotId()
        val slots = loadSlots()
        // Never returns null: with no match and no slots, an unsaved empty slot is returned.
        return slots.firstOrNull { it.id == id } ?: slots.firstOrNull() ?: TimetableSlot(id = "default", name = "默认课表")
    }

    fun setActiveSlotId(id: String) {
        prefs.edit().putString("active_slot_id", id).apply()
    }

    fun createSlot(name: String, courses: List<Course> = emptyList(), semester: SemesterConfig = SampleData.defaultSemester): TimetableSlot {
        // A blank name gets a suffix of the current milliseconds modulo 1000 (0 to 999); the new
        // slot is appended and made active.
        val newSlot = TimetableSlot(id = UUID.randomUUID().toString(), name = name.ifBlank { "新课表 ${System.currentTimeMillis() % 1000}" }, courses = courses, semester = semester)
        val slots = loadSlots().toMutableList()
        slots.add(newSlot)
        saveSlots(slots)
        setActiveSlotId(newSlot.id)
        return newSlot
    }

    fun renameSlot(id: String, newName: String) {
        val slots = loadSlots().toMutableList()
        val idx = slots.indexOfFirst { it.id == id }
        // An unknown id changes and saves nothing; a blank new name keeps the old name.
        if (idx >= 0) { slots[idx] = slots[idx].copy(name = newName.ifBlank { slots[idx].name }); saveSlots(slots) }
    }

    fun deleteSlot(id: String): Boolean {
        val slots = loadSlots().toMutableList()
        // Refuses, returning false, when one or no slot is stored.
        if (slots.size <= 1) return false
        val removed = slots.removeAll { it.id == id }
        if (removed) { saveSlots(slots); if (getActiveSlotId() == id) setActiveSlotId(slots.first().id) }
        return removed
    }

    fun updateActiveSlotCourses(courses: List<Course>) {
        val id = getActiveSlotId()
        val slots = loadSlots().toMutableList()
        val idx = slots.indexOfFirst { it.id == id }
        // If the active id is not in the list, a slot with that id is appended so the courses are
        // kept.
        if (idx >= 0) slots[idx] = slots[idx].copy(courses = courses) else slots.add(TimetableSlot(id = id, name = "默认课表", courses = courses))
        saveSlots(slots)
    }

    fun updateActiveSlotSemester(semester: SemesterConfig) {
        val id = getActiveSlotId()
        val slots = loadSlots().toMutableList()
        val idx = slots.indexOfFirst { it.id == id }
        // Mirrors the course update: a missing active slot is appended holding this semester.
        if (idx >= 0) slots[idx] = slots[idx].copy(semester = semester) else slots.add(TimetableSlot(id = id, name = "默认课表", semester = semester))
        saveSlots(slots)
    }

    // ── Legacy migration ────────────────────────────────────────────────────

    private fun loadLegacySemester(): SemesterConfig {
        val raw = prefs.getString("semester", null) ?: return SampleData.defaultSemester
        return try { gson.fromJson(raw, SemesterConfig::class.java) ?: SampleData.defaultSemester } catch (e: Exception) { SampleData.defaultSemester }
    }

    private fun loadLegacyCourses(): List<Course> {
        // Missing or unparseable legacy data migrates as an empty course list.
        val raw = prefs.getString("courses", null) ?: return emptyList()
        return try {
            val type = object : TypeToken<List<Course>>() {}.type
            gson.fromJson<List<Course>>(raw, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    // ── Theme ───────────────────────────────────────────────────────────────

    fun loadTheme(): ThemeConfig {
        val raw = prefs.getString("theme", null) ?: return SampleData.defaultTheme
        return try {
            gson.fromJson(raw, ThemeConfig::class.java) ?: SampleData.defaultTheme
        } catch (e: Exception) {
            SampleData.defaultTheme
        }
    }

    fun saveTheme(theme: ThemeConfig) {
        prefs.edit().putString("theme", gson.toJson(theme)).apply()
    }

    // ── Week dates ──────────────────────────────────────────────────────────

    fun getWeekDates(startDateStr: String, weekIndex: Int): List<Pair<String, Boolean>> {
        // Expects a year-month-day string; non-numeric pieces are dropped, and anything not
        // leaving exactly three numbers uses a fixed fallback start date.
        val parts = startDateStr.split("-").mapNotNull { it.toIntOrNull() }
        val startDate = if (parts.size == 3) {
            LocalDate.of(parts[0], parts[1], parts[2])
        } else {
            LocalDate.of(2026, 8, 17)
        }
        // weekIndex 从 1 开始，startDate 即为第 1 周的第 0 天
        val weekStart = startDate.plusDays((weekIndex - 1) * 7L)
        val today = LocalDate.now()
        // Seven labels in unpadded month/day form, each flagged when it is today; for weekIndex 3
        // the first day is the start date plus 14 days.
        return (0..6).map { day ->
            val date = weekStart.plusDays(day.toLong())
            Pair(
                "${date.monthValue}/${date.dayOfMonth}",
                date == today
            )
        }
    }

    /**
     * 根据开学日期计算当前周次 (1-based)。
     * 如果 startDateStr 无效或今天在学期开始之前，返回 1。
     */
    fun calculateCurrentWeek(startDateStr: String, maxWeek: Int = 20): Int {
        return try {
            val parts = startDateStr.split("-").mapNotNull { it.toIntOrNull() }
            if (parts.size != 3) return 1
            val startDate = LocalDate.of(parts[0], parts[1], parts[2])
            val today = LocalDate.now()
            // The start date is day 0, so 10 days later gives 10 / 7 = 1, which is week 2.
            val daysBetween = ChronoUnit.DAYS.between(startDate, today)
            val w = (daysBetween / 7).toInt() + 1
            // Before the start, integer division truncates toward zero: -3 days gives week 1 and
            // -10 days gives week 0, clamped to 1. Values past maxWeek stay at maxWeek.
            w.coerceIn(1, maxWeek)
        } catch (e: Exception) {
            // An impossible date such as month 13 makes LocalDate.of throw, which lands here as
            // week 1.
            1
        }
    }

    // ── Section times ───────────────────────────────────────────────────────

    fun loadSectionTimes(): List<SectionTime> {
        val raw = prefs.getString("sections", null) ?: return SampleData.defaultSectionTimes
        return try {
            val type = object : TypeToken<List<SectionTime>>() {}.type
            gson.fromJson<List<SectionTime>>(raw, type) ?: SampleData.defaultSectionTimes
        } catch (e: Exception) {
            SampleData.defaultSectionTimes
        }
    }

    fun saveSectionTimes(sectionTimes: List<SectionTime>) {
        prefs.edit().putString("sections", gson.toJson(sectionTimes)).apply()
    }

    // ── User settings (核心设置：学校URL、AI解析开关) ─────────────────────

    fun loadDefaultSchoolUrl(): String =
        prefs.getString("user_school_url", "") ?: ""

    fun saveDefaultSchoolUrl(url: String) {
        // URLs and codes are stored trimmed of surrounding whitespace.
        prefs.edit().putString("user_school_url", url.trim()).apply()
    }

    fun loadEnableAiParsing(): Boolean =
        prefs.getBoolean("enable_ai_parsing", true)

    fun saveEnableAiParsing(enabled: Boolean) {
        prefs.edit().putBoolean("enable_ai_parsing", enabled).apply()
    }

    // ── AI 解析配置（后端 API 地址 + 内测码）─────────────────────────

    fun loadAiApiEndpoint(): String =
        prefs.getString("ai_api_endpoint", "https://ai-api.example/api/parse-timetable") ?: "https://ai-api.example/api/parse-timetable"

    /**
     * Overrides the built-in endpoint that loadAiApiEndpoint returns when nothing is saved.
     */
    fun saveAiApiEndpoint(url: String) {
        prefs.edit().putString("ai_api_endpoint", url.trim()).apply()
    }

    fun loadTesterCode(): String =
        prefs.getString("ai_tester_code", "") ?: ""

    fun saveTesterCode(code: String) {
        prefs.edit().putString("ai_tester_code", code.trim()).apply()
    }
}
