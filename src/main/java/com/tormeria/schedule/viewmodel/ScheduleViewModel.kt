/*
 * Holds the timetable screens' state as StateFlows seeded from ScheduleRepository at construction,
 * and writes persistent changes back through that repository. The active slot supplies the
 * courses, semester and current week. Slot operations end in switchSlot, which reloads all of
 * these together. Course edits replace the in-memory list first, then store it for the active slot
 * and reload the slot list. Changes to slots, courses, semester, section times or theme also
 * notify the widget provider. A separate path turns a cached school page into a pending import
 * list, parsed either by a remote AI client with a local fallback or by the local parser alone.
 */
package com.tormeria.schedule.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.tormeria.schedule.browser.SchoolBrowserActivity
import com.tormeria.schedule.browser.model.ExtractedCoursePage
import com.tormeria.schedule.data.ScheduleRepository
import com.tormeria.schedule.data.local.CourseEntity
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.model.TimetableSlot
import com.tormeria.schedule.network.TimetableApiClient
import com.tormeria.schedule.parser.EducationUrlResolver
import com.tormeria.schedule.parser.TimetableParser
import com.tormeria.schedule.ui.theme.AnthropicPalette
import com.tormeria.schedule.widget.ScheduleWidgetProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Uses the application context for the repository, widget notifications and toasts, so it keeps no
 * reference to an Activity.
 */
class ScheduleViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = ScheduleRepository(application.applicationContext)

    /**
     * Each flow here is read from the repository once, when the ViewModel is built; afterwards
     * only the mutators below change them.
     */
    private val _slots = MutableStateFlow(repository.loadSlots())
    val slots = _slots.asStateFlow()

    private val _activeSlot = MutableStateFlow(repository.getActiveSlot())
    val activeSlot = _activeSlot.asStateFlow()

    /**
     * Courses and semester are copies of the active slot's fields, so screens can observe each one
     * alone; switchSlot refreshes all three together.
     */
    private val _courses = MutableStateFlow(_activeSlot.value.courses)
    val courses = _courses.asStateFlow()

    private val _semester = MutableStateFlow(_activeSlot.value.semester)
    val semester = _semester.asStateFlow()

    private val _sectionTimes = MutableStateFlow(repository.loadSectionTimes())
    val sectionTimes = _sectionTimes.asStateFlow()

    private val _theme = MutableStateFlow(repository.loadTheme())
    val theme = _theme.asStateFlow()

    private val _defaultSchoolUrl = MutableStateFlow(repository.loadDefaultSchoolUrl())
    val defaultSchoolUrl = _defaultSchoolUrl.asStateFlow()

    /**
     * Computed from the semester's start date and length rather than stored, so a new ViewModel
     * always opens on the calendar's current week.
     */
    private val _activeWeek = MutableStateFlow(repository.calculateCurrentWeek(_semester.value.startDate, _semester.value.totalWeeks))
    val activeWeek = _activeWeek.asStateFlow()

    /**
     * Starts as "week"; setViewMode stores any string without checking it.
     */
    private val _viewMode = MutableStateFlow("week")
    val viewMode = _viewMode.asStateFlow()

    // Dialog states
    private val _selectedCourse = MutableStateFlow<Course?>(null)
    val selectedCourse = _selectedCourse.asStateFlow()

    private val _isCourseSheetOpen = MutableStateFlow(false)
    val isCourseSheetOpen = _isCourseSheetOpen.asStateFlow()

    private val _isParserSheetOpen = MutableStateFlow(false)
    val isParserSheetOpen = _isParserSheetOpen.asStateFlow()

    // 仅供预览页界面展示使用的“将要导入这多门课程”（带颜色）
    private val _pendingImportCourses = MutableStateFlow<List<CourseEntity>?>(null)
    val pendingImportCourses = _pendingImportCourses.asStateFlow()

    private val _isSettingsSheetOpen = MutableStateFlow(false)
    val isSettingsSheetOpen = _isSettingsSheetOpen.asStateFlow()

    private val _isWeekPickerOpen = MutableStateFlow(false)
    val isWeekPickerOpen = _isWeekPickerOpen.asStateFlow()

    fun setActiveWeek(week: Int) {
        // Clamps into 1..totalWeeks, so with 18 weeks a request for 0 becomes 1 and one for 25
        // becomes 18; the value is kept only in memory.
        _activeWeek.value = week.coerceIn(1, _semester.value.totalWeeks)
    }

    fun setViewMode(mode: String) {
        _viewMode.value = mode
    }

    fun openCourseDetail(course: Course?) {
        // A null course is accepted, and the sheet then opens with nothing selected.
        _selectedCourse.value = course
        _isCourseSheetOpen.value = true
    }

    fun closeCourseDetail() {
        // The sheet is closed before the selection is cleared, so no open sheet is left observing
        // a null course.
        _isCourseSheetOpen.value = false
        _selectedCourse.value = null
    }

    fun openParserSheet() {
        _isParserSheetOpen.value = true
    }

    fun closeParserSheet() {
        _isParserSheetOpen.value = false
    }

    fun openSettingsSheet() {
        _isSettingsSheetOpen.value = true
    }

    fun closeSettingsSheet() {
        _isSettingsSheetOpen.value = false
    }

    fun toggleWeekPicker() {
        // Flips the current value, so a call while the picker is open closes it.
        _isWeekPickerOpen.value = !_isWeekPickerOpen.value
    }

    fun closeWeekPicker() {
        _isWeekPickerOpen.value = false
    }

    fun switchSlot(slotId: String) {
        // The id is persisted first; the flows then take whatever slot the repository now reports
        // as active, not the requested id directly.
        repository.setActiveSlotId(slotId)
        val active = repository.getActiveSlot()
        _activeSlot.value = active
        _courses.value = active.courses
        _semester.value = active.semester
        // Resets to the real current week of the new slot's semester, dropping any week the user
        // had browsed to.
        _activeWeek.value = repository.calculateCurrentWeek(active.semester.startDate, active.semester.totalWeeks)
        _slots.value = repository.loadSlots()
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun createSlot(name: String, courses: List<Course> = emptyList()) {
        // The new slot copies the semester settings of the slot active at the time of the call.
        val newSlot = repository.createSlot(name, courses, _semester.value)
        _slots.value = repository.loadSlots()
        switchSlot(newSlot.id)
    }

    fun renameSlot(slotId: String, newName: String) {
        repository.renameSlot(slotId, newName)
        _slots.value = repository.loadSlots()
        // Only the name of the active copy changes; its courses and semester keep their in-memory
        // values.
        if (_activeSlot.value.id == slotId) {
            _activeSlot.value = _activeSlot.value.copy(name = newName)
        }
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun deleteSlot(slotId: String) {
        // When the repository reports no deletion, memory and widget are left as they were.
        val deleted = repository.deleteSlot(slotId)
        if (deleted) {
            _slots.value = repository.loadSlots()
            // 始终同步到仓库记录的 active 槽位，避免删除 active 槽位后状态不同步。
            val newActiveId = repository.getActiveSlotId()
            switchSlot(newActiveId)
        }
    }

    fun updateSemester(semester: SemesterConfig) {
        // Memory changes before storage, and the week is recomputed because the start date or
        // length may have changed.
        _semester.value = semester
        repository.updateActiveSlotSemester(semester)
        _slots.value = repository.loadSlots()
        _activeWeek.value = repository.calculateCurrentWeek(semester.startDate, semester.totalWeeks)
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun updateSectionTimes(sections: List<SectionTime>) {
        _sectionTimes.value = sections
        repository.saveSectionTimes(sections)
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun updateTheme(theme: ThemeConfig) {
        _theme.value = theme
        repository.saveTheme(theme)
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun updateDefaultSchoolUrl(url: String) {
        _defaultSchoolUrl.value = url.trim()
        repository.saveDefaultSchoolUrl(url)
    }

    fun saveCourse(course: Course) {
        val updatedCourses = _courses.value.toMutableList()
        // Matches by id: a known id is replaced in place, keeping its position, and an unknown id
        // is appended at the end.
        val index = updatedCourses.indexOfFirst { it.id == course.id }
        if (index >= 0) {
            updatedCourses[index] = course
        } else {
            updatedCourses.add(course)
        }
        
        _courses.value = updatedCourses
        // Each course edit stores the whole list for the active slot, then reloads the slots so
        // the slot list shows the same courses.
        repository.updateActiveSlotCourses(updatedCourses)
        _slots.value = repository.loadSlots()
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun deleteCourse(courseId: String) {
        // An id that is not present leaves the list unchanged, but storage is still rewritten and
        // the widget still notified.
        val updatedCourses = _courses.value.filter { it.id != courseId }
        _courses.value = updatedCourses
        repository.updateActiveSlotCourses(updatedCourses)
        _slots.value = repository.loadSlots()
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun clearAllCourses() {
        val empty = emptyList<Course>()
        _courses.value = empty
        repository.updateActiveSlotCourses(empty)
        _slots.value = repository.loadSlots()
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun batchImportCourses(newCourses: List<Course>, replaceExisting: Boolean) {
        // Merging concatenates without comparing ids, so 3 existing plus 2 new courses gives 5
        // even if some ids repeat.
        val finalCourses = if (replaceExisting) {
            newCourses
        } else {
            _courses.value + newCourses
        }
        _courses.value = finalCourses
        repository.updateActiveSlotCourses(finalCourses)
        _slots.value = repository.loadSlots()
        com.tormeria.schedule.widget.ScheduleWidgetProvider.notifyDataChanged(getApplication())
    }

    fun importToNewSlot(slotName: String, newCourses: List<Course>) {
        // Unlike batchImportCourses, the current slot keeps its courses; a new slot holding the
        // imported ones becomes active.
        val newSlot = repository.createSlot(slotName, newCourses, _semester.value)
        _slots.value = repository.loadSlots()
        switchSlot(newSlot.id)
    }

    /**
     * The default is evaluated at each call, so it follows the week currently shown.
     */
    fun getWeekDates(week: Int = _activeWeek.value) =
        repository.getWeekDates(_semester.value.startDate, week)

    fun getCurrentActualWeek(): Int {
        // Ignores activeWeek and always derives the week from the calendar and the semester
        // settings.
        return repository.calculateCurrentWeek(_semester.value.startDate, _semester.value.totalWeeks)
    }

    // 读取“学校课表登录浏览器”缓存的页面数据：先记录教务系统入口 URL，
    // 再通过 AI 服务或本地解析器识别课程，结果放入待导入列表。
    fun checkPendingCoursePage(context: Context) {
        val appContext = context.applicationContext
        // Returns at once when no cached page JSON is available, leaving all state unchanged.
        val json = SchoolBrowserActivity.consumeCoursePage(appContext) ?: return

        // CoroutineExceptionHandler 兜底：任何未捕获的协程异常都会在这里被处理，
        // 避免应用闪退，并且结束 loading 态。
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.e(TAG, "Global coroutine exception caught in checkPendingCoursePage", throwable)
            // Runs only for exceptions that escape the try/catch inside the launched block.
            _isAiLoading.value = false
            Toast.makeText(appContext, "识别过程发生异常，请重试", Toast.LENGTH_SHORT).show()
        }

        // Launched in viewModelScope, so the work is cancelled when the ViewModel is cleared.
        viewModelScope.launch(exceptionHandler) {
            try {
                // Malformed JSON turns into null, and the launch then ends silently with no toast.
                val page = withContext(Dispatchers.IO) {
                    try {
                        Gson().fromJson(
                            json,
                            ExtractedCoursePage::class.java
                        )
                    } catch (e: Exception) {
                        null
                    }
                } ?: return@launch

                // 提取并记录教务系统入口 URL
                if (!page.url.isBlank()) {
                    // Only a non-blank entrance replaces the stored default URL, so a page the
                    // resolver cannot map keeps the previous one.
                    val entrance = EducationUrlResolver.resolveEducationEntrance(page.url)
                    if (!entrance.isBlank()) {
                        updateDefaultSchoolUrl(entrance)
                    }
                }

                // AI 增强解析模式：经 TimetableApiClient 识别，失败时回退到本地 TimetableParser。
                if (_enableAiParsing.value) {
                    // Set before the suspending network call so the loading overlay shows while it
                    // runs.
                    _isAiLoading.value = true
                    _aiLoadingMessage.value = "AI 正在深度解析排课（通义千问大模型）…"

                    // Sends the raw JSON rather than the parsed page, along with the screenshot
                    // and the endpoint and tester code current at this moment.
                    val result = TimetableApiClient.parseTimetable(
                        context = appContext,
                        pageJson = json, // 这里直接传的就是完整的 ExtractedCoursePage JSON
                        imageBase64 = page.screenshot,
                        customEndpoint = _aiApiEndpoint.value,
                        testerCode = _testerCode.value
                    )

                    // Cleared before branching, so the overlay hides on both success and failure.
                    _isAiLoading.value = false

                    result.onSuccess { (items, response) ->
                        // 将识别结果转换为 CourseEntity
                        val courses = items.mapIndexed { index, item ->
                            val id = item.id.ifBlank { UUID.randomUUID().toString() }
                            val name = item.name.ifBlank { "未命名课程" }
                            // An item with no weeks is treated as running every week. With
                            // totalWeeks 18 it gets 1..18.
                            // A week count in the response is applied to the semester below, so
                            // it counts here already.
                            val weeks = if (item.weeks.isNotEmpty()) {
                                item.weeks
                            } else {
                                (1..(response.totalWeeks?.takeIf { it > 0 } ?: _semester.value.totalWeeks)).toList()
                            }
                            CourseEntity(
                                id,
                                name,
                                item.teacher,
                                item.room,
                                item.day.coerceIn(1, 7),
                                item.startSection.coerceAtLeast(1),
                                item.sectionCount.coerceIn(1, 12),
                                weeks,
                                AnthropicPalette[index % AnthropicPalette.size].rawLong
                            )
                        }

                        // The courses are only staged for preview; nothing is written to the slot
                        // here.
                        _pendingImportCourses.value = courses
                        // 元数据中的学期名和总周数可用于自动更新
                        if (!response.semesterName.isNullOrBlank() && _semester.value.name == "当前学期") {
                            updateSemester(_semester.value.copy(name = response.semesterName!!))
                        }
                        if (response.totalWeeks != null && response.totalWeeks > 0) {
                            // The second update copies from the semester the first one already
                            // renamed, so both the name and the week count survive.
                            updateSemester(_semester.value.copy(totalWeeks = response.totalWeeks!!))
                        }
                        // Prefers the remaining daily quota, then the server message, then a fixed
                        // success text.
                        val successText = response.quota?.dailyRemaining?.let { remaining ->
                            "AI 识别成功 (今日剩余 $remaining 次)"
                        } ?: (response.message ?: "AI 识别成功")
                        Toast.makeText(appContext, successText, Toast.LENGTH_SHORT).show()
                    }.onFailure { err ->
                        // AI 识别失败时回退到本地解析
                        Log.e(TAG, "AI recognition failed, fallback to local", err)
                        // onFailure is an inline lambda, so withContext can suspend here inside
                        // the coroutine.
                        val localCourses = withContext(Dispatchers.IO) {
                            try {
                                // The local parser is given the current total weeks, because a
                                // failed response carries no week count.
                                TimetableParser.parseExtractedPage(page, _semester.value.totalWeeks)
                            } catch (e: Exception) {
                                emptyList()
                            }
                        }
                        // Only when the local parser also finds nothing does the user see the AI
                        // error message.
                        if (localCourses.isNotEmpty()) {
                            _pendingImportCourses.value = localCourses
                            Toast.makeText(appContext, "本地引擎已提取 ${localCourses.size} 门课程", Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(
                                appContext,
                                err.message ?: "AI 识别失败，请重试",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                } else {
                    // 本地引擎解析模式
                    val courses = withContext(Dispatchers.IO) {
                        try {
                            TimetableParser.parseExtractedPage(page, _semester.value.totalWeeks)
                        } catch (e: Exception) {
                            emptyList()
                        }
                    }
                    // Unlike the AI path, a local success shows no toast; an empty result suggests
                    // enabling AI parsing.
                    if (courses.isNotEmpty()) {
                        _pendingImportCourses.value = courses
                    } else {
                        Toast.makeText(
                            appContext,
                            "未识别到课程，请在设置中开启 AI 云端增强识别",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            } catch (t: Throwable) {
                // Catches every Throwable, including coroutine cancellation, logs it and clears
                // the loading flag, but shows no toast.
                Log.e(TAG, "checkPendingCoursePage unhandled error", t)
                _isAiLoading.value = false
            }
        }
    }

    fun dismissPendingImport() {
        // Null hides the preview; the staged courses are discarded without being saved.
        _pendingImportCourses.value = null
    }

    // ===== AI 智能识别 ===== 
    private val _isAiLoading = MutableStateFlow(false)
    val isAiLoading = _isAiLoading.asStateFlow()
    
    /**
     * This default text is replaced by the AI path's message before any loading is shown.
     */
    private val _aiLoadingMessage = MutableStateFlow("AI 正在智能识别排课中…")
    val aiLoadingMessage = _aiLoadingMessage.asStateFlow()
    
    /**
     * These AI settings are read at call time in checkPendingCoursePage, so a change takes effect
     * on the next page check.
     */
    private val _aiApiEndpoint = MutableStateFlow(repository.loadAiApiEndpoint())
    val aiApiEndpoint = _aiApiEndpoint.asStateFlow()

    private val _enableAiParsing = MutableStateFlow(repository.loadEnableAiParsing())
    val enableAiParsing = _enableAiParsing.asStateFlow()

    private val _testerCode = MutableStateFlow(repository.loadTesterCode())
    val testerCode = _testerCode.asStateFlow()
    
    fun updateAiApiEndpoint(url: String) {
        // Memory keeps the trimmed value, while the repository receives the url as passed.
        _aiApiEndpoint.value = url.trim()
        repository.saveAiApiEndpoint(url)
    }

    /**
     * Switches the next page check between the AI path with fallback and the local-only parser.
     */
    fun updateEnableAiParsing(enabled: Boolean) {
        _enableAiParsing.value = enabled
        repository.saveEnableAiParsing(enabled)
    }

    fun updateTesterCode(code: String) {
        _testerCode.value = code.trim()
        repository.saveTesterCode(code)
    }

    companion object {
        /**
         * Log tag shared by both error paths in checkPendingCoursePage.
         */
        private const val TAG = "ScheduleViewModel"
    }
}
