/*
 * Builds the main timetable screen from ScheduleViewModel state and routes every user action back
 * to the view model. Each StateFlow is collected as Compose state, so any change in it recomposes
 * the screen. View-model flags decide which sheets and dialogs show, except for two local states:
 * the remembered empty cell, used as a new course's start position, and whether the in-app browser
 * dialog is open. The top bar and the floating buttons open those overlays, and the body switches
 * between a day agenda and a week grid. WeekPickerDialog is a private helper that reports the
 * picked week through a callback.
 */
package com.tormeria.schedule.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SmallFloatingActionButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.tormeria.schedule.browser.SchoolBrowserActivity
import com.tormeria.schedule.data.SampleData
import com.tormeria.schedule.ui.components.BrowserScreen
import com.tormeria.schedule.ui.components.CourseDetailSheet
import com.tormeria.schedule.ui.components.DayAgendaView
import com.tormeria.schedule.ui.components.GoogleSettingsView
import com.tormeria.schedule.ui.components.OfflineParserSheet
import com.tormeria.schedule.ui.components.GoogleTimetableGrid
import com.tormeria.schedule.ui.components.HeaderBar
import com.tormeria.schedule.ui.components.ImportMode
import com.tormeria.schedule.ui.components.TimetableConfirmSheet
import com.tormeria.schedule.ui.components.UpdateSection
import com.tormeria.schedule.ui.theme.getThemeAccent
import com.tormeria.schedule.viewmodel.ScheduleViewModel

/**
 * 主界面：顶栏、周视图 / 日视图，以及由 ViewModel 的开关控制的周次选择、导入确认和加载提示。
 */
@Composable
fun TimetableScreen(viewModel: ScheduleViewModel) {
    val courses by viewModel.courses.collectAsState()
    val semester by viewModel.semester.collectAsState()
    val sectionTimes by viewModel.sectionTimes.collectAsState()
    val theme by viewModel.theme.collectAsState()
    val activeSlot by viewModel.activeSlot.collectAsState()
    val activeWeek by viewModel.activeWeek.collectAsState()
    val viewMode by viewModel.viewMode.collectAsState()
    val isWeekPickerOpen by viewModel.isWeekPickerOpen.collectAsState()
    val pendingImportCourses by viewModel.pendingImportCourses.collectAsState()
    val isAiLoading by viewModel.isAiLoading.collectAsState()
    val aiLoadingMessage by viewModel.aiLoadingMessage.collectAsState()
    val slots by viewModel.slots.collectAsState()
    val selectedCourse by viewModel.selectedCourse.collectAsState()
    val isCourseSheetOpen by viewModel.isCourseSheetOpen.collectAsState()
    val isParserSheetOpen by viewModel.isParserSheetOpen.collectAsState()
    val isSettingsSheetOpen by viewModel.isSettingsSheetOpen.collectAsState()
    val defaultSchoolUrl by viewModel.defaultSchoolUrl.collectAsState()
    val enableAiParsing by viewModel.enableAiParsing.collectAsState()
    val aiApiEndpoint by viewModel.aiApiEndpoint.collectAsState()
    val testerCode by viewModel.testerCode.collectAsState()
    // This is computed on each recomposition rather than collected, so it only changes when
    // something else triggers a recomposition.
    val currentWeek = viewModel.getCurrentActualWeek()
    val context = LocalContext.current
    // 点击空白格子时记下它的星期与节次，作为新课程的初始位置
    var emptyCell by remember { mutableStateOf(1 to 1) }
    // “教务抓取”打开的应用内浏览器，抓取的课程直接导入当前课表
    var isBrowserOpen by remember { mutableStateOf(false) }
    // Starts the separate SchoolBrowserActivity with the saved school address. Its extracted page
    // comes back through SchoolBrowserActivity.consumeCoursePage, not through this composable.
    val openSchoolBrowser = {
        context.startActivity(Intent(context, SchoolBrowserActivity::class.java).putExtra(SchoolBrowserActivity.EXTRA_URL, defaultSchoolUrl))
    }

    // The top bar's add action resets emptyCell to day 1, section 1, just as the large button
    // below does.
    Scaffold(
        topBar = {
            HeaderBar(
                semester = semester,
                activeWeek = activeWeek,
                isCurrentActualWeek = activeWeek == currentWeek,
                isWeekPickerOpen = isWeekPickerOpen,
                viewMode = viewMode,
                onToggleWeekPicker = viewModel::toggleWeekPicker,
                onToggleViewMode = viewModel::setViewMode,
                onOpenAddCourse = { emptyCell = 1 to 1; viewModel.openCourseDetail(null) },
                onOpenParser = viewModel::openParserSheet,
                onOpenSettings = viewModel::openSettingsSheet,
            )
        },
        floatingActionButton = {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // This button opens the in-app BrowserScreen dialog, which is a different path
                // from the openSchoolBrowser activity that the parser and settings sheets use.
                SmallFloatingActionButton(onClick = { isBrowserOpen = true }, containerColor = MaterialTheme.colorScheme.surfaceVariant) {
                    TimetableScreenComposables.schoolIcon()
                }
                Spacer(Modifier.height(12.dp))
                // Resets emptyCell to day 1, section 1 before opening an empty detail sheet, so a
                // cell tapped earlier does not carry over.
                FloatingActionButton(
                    onClick = { emptyCell = 1 to 1; viewModel.openCourseDetail(null) },
                    containerColor = MaterialTheme.colorScheme.primary,
                    contentColor = Color.White,
                ) { TimetableScreenComposables.addCourseIcon() }
            }
        },
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Any viewMode other than "day" shows the week grid.
            if (viewMode == "day") {
                // Its add action opens the sheet without resetting emptyCell, so a new course
                // starts at the last remembered cell.
                DayAgendaView(
                    courses = courses,
                    sectionTimes = sectionTimes,
                    config = theme,
                    activeWeek = activeWeek,
                    onCourseClick = viewModel::openCourseDetail,
                    onOpenAddCourse = { viewModel.openCourseDetail(null) },
                )
            } else {
                // weekDates is recomputed for activeWeek on each recomposition. A tap on an empty
                // cell stores its day and section before the sheet opens, so CourseDetailSheet
                // starts at that position.
                GoogleTimetableGrid(
                    courses = courses,
                    sectionTimes = sectionTimes,
                    theme = theme,
                    activeWeek = activeWeek,
                    weekDates = viewModel.getWeekDates(activeWeek),
                    onCourseClick = viewModel::openCourseDetail,
                    onEmptyCellClick = { day, section -> emptyCell = day to section; viewModel.openCourseDetail(null) },
                )
            }
        }
    }

    if (isBrowserOpen) {
        // usePlatformDefaultWidth = false lets the browser fill the screen width instead of the
        // narrower default dialog width.
        Dialog(onDismissRequest = { isBrowserOpen = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            // A blank default school address falls back to a fixed address. Saved courses go
            // straight to batchImportCourses and skip the confirm sheet.
            BrowserScreen(
                totalWeeks = semester.totalWeeks,
                initialUrl = defaultSchoolUrl.ifBlank { "https://ehall.nwafu.edu.cn" },
                onDismiss = { isBrowserOpen = false },
                onSaveCourses = viewModel::batchImportCourses,
            )
        }
    }

    // A null selectedCourse means a new course is being added; emptyCell then gives its initial
    // day and section.
    if (isCourseSheetOpen) {
        CourseDetailSheet(
            course = selectedCourse,
            initialDay = emptyCell.first,
            initialSection = emptyCell.second,
            activeWeek = activeWeek,
            totalWeeks = semester.totalWeeks,
            themeId = theme.themeId,
            paletteId = theme.paletteId,
            allCourses = courses,
            onDismiss = viewModel::closeCourseDetail,
            onSave = viewModel::saveCourse,
            onDelete = viewModel::deleteCourse,
        )
    }

    // The sample reset passes true, the same flag that REPLACE_CURRENT uses below, so it discards
    // the current courses instead of adding to them.
    if (isParserSheetOpen) {
        OfflineParserSheet(
            totalWeeks = semester.totalWeeks,
            onDismiss = viewModel::closeParserSheet,
            onBatchImport = viewModel::batchImportCourses,
            onResetToSample = { viewModel.batchImportCourses(SampleData.sampleCourses, true) },
            onClearCourses = viewModel::clearAllCourses,
            onOpenBrowser = openSchoolBrowser,
        )
    }

    // Every settings change goes straight to a view-model method. updateSection is passed in as a
    // slot, so the settings view draws UpdateSection with the current theme's accent.
    if (isSettingsSheetOpen) {
        GoogleSettingsView(
            slots = slots,
            activeSlot = activeSlot,
            theme = theme,
            semester = semester,
            courses = courses,
            sectionTimes = sectionTimes,
            defaultSchoolUrl = defaultSchoolUrl,
            enableAiParsing = enableAiParsing,
            aiApiEndpoint = aiApiEndpoint,
            testerCode = testerCode,
            onSwitchSlot = viewModel::switchSlot,
            onCreateSlot = { viewModel.createSlot(it) },
            onRenameSlot = viewModel::renameSlot,
            onDeleteSlot = viewModel::deleteSlot,
            onUpdateTheme = viewModel::updateTheme,
            onUpdateSemester = viewModel::updateSemester,
            onUpdateDefaultSchoolUrl = viewModel::updateDefaultSchoolUrl,
            onUpdateEnableAiParsing = viewModel::updateEnableAiParsing,
            onUpdateAiApiEndpoint = viewModel::updateAiApiEndpoint,
            onUpdateTesterCode = viewModel::updateTesterCode,
            onClearCourses = viewModel::clearAllCourses,
            onOpenBrowser = openSchoolBrowser,
            onDismiss = viewModel::closeSettingsSheet,
            updateSection = { UpdateSection(getThemeAccent(theme.themeId)) },
        )
    }

    // Picking a week first sets it and then closes the picker; dismissing only closes it.
    if (isWeekPickerOpen) {
        WeekPickerDialog(
            totalWeeks = semester.totalWeeks,
            activeWeek = activeWeek,
            currentWeek = currentWeek,
            onPick = { week ->
                viewModel.setActiveWeek(week)
                viewModel.closeWeekPicker()
            },
            onDismiss = viewModel::closeWeekPicker,
        )
    }

    // A non-null list means an import is waiting to be confirmed. The sheet stays until
    // dismissPendingImport clears it, which happens after every confirm mode and on dismiss.
    pendingImportCourses?.let { pending ->
        TimetableConfirmSheet(
            courses = pending,
            currentSlotName = activeSlot.name,
            themeId = theme.themeId,
            onDismiss = viewModel::dismissPendingImport,
            onConfirm = { selected, mode, newSlotName ->
                when (mode) {
                    // The flag is true for replacing the current slot's courses and false for
                    // appending to them; SAVE_AS_NEW instead creates a slot under the name the
                    // sheet supplies.
                    ImportMode.REPLACE_CURRENT -> viewModel.batchImportCourses(selected, true)
                    ImportMode.APPEND_CURRENT -> viewModel.batchImportCourses(selected, false)
                    ImportMode.SAVE_AS_NEW -> viewModel.importToNewSlot(newSlotName, selected)
                }
                viewModel.dismissPendingImport()
            },
        )
    }

    // The empty onDismissRequest ignores back presses and outside taps, so this dialog only leaves
    // when isAiLoading turns false.
    if (isAiLoading) {
        Dialog(onDismissRequest = {}) {
            Surface(shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
                Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
                    CircularProgressIndicator(Modifier.size(28.dp))
                    Spacer(Modifier.width(16.dp))
                    Text(aiLoadingMessage, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** 周次选择：1..totalWeeks，当前周标“本周”，选中周高亮。 */
@Composable
private fun WeekPickerDialog(
    totalWeeks: Int,
    activeWeek: Int,
    currentWeek: Int,
    onPick: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // A tap on a cell only calls onPick; closing after a pick is left to the caller, as
    // TimetableScreen does.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("选择周次", fontWeight = FontWeight.Bold) },
        text = {
            LazyVerticalGrid(columns = GridCells.Fixed(5), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // coerceAtLeast(1) keeps week 1 on show when totalWeeks is zero or negative. For
                // 18 weeks, the five-column grid has three full rows and a fourth with three
                // cells.
                items((1..totalWeeks.coerceAtLeast(1)).toList()) { week ->
                    val selected = week == activeWeek
                    // The background comes before clickable and padding, so the coloured rounded
                    // area includes the padding and the whole cell reacts to taps.
                    Column(
                        Modifier
                            .background(if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(10.dp))
                            .clickable { onPick(week) }
                            .padding(vertical = 8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        Text("$week", color = if (selected) Color.White else MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.Medium)
                        // The label appears only when currentWeek lies within 1..totalWeeks. On
                        // the selected cell it turns white so it stays readable on the primary
                        // fill.
                        if (week == currentWeek) {
                            Spacer(Modifier.height(2.dp))
                            Text("本周", style = MaterialTheme.typography.labelSmall, color = if (selected) Color.White else MaterialTheme.colorScheme.primary)
                        }
                    }
                }
            }
        },
        confirmButton = { TextButton(onClick = onDismiss) { Text("关闭") } },
    )
}
