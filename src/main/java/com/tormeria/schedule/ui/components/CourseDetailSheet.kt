/*
 * Shows a modal bottom sheet form for adding or editing one course, plus a delete confirmation
 * dialog for an existing course. Each field lives in its own remembered state keyed on course, so
 * passing a different course resets the form, while recompositions keep the edits. Tap and edit
 * handlers are action objects built from the state holders they change, and the read and set
 * functions at the end are the accessors for those holders. Saving hands the states to
 * CourseDetailSave, and the dialog's two buttons hand the course to the delete actions.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.CourseColorEngine
import com.tormeria.schedule.model.CourseThemeManager
import com.tormeria.schedule.ui.theme.anthropicHairline
import com.tormeria.schedule.ui.theme.anthropicPaperDark
import com.tormeria.schedule.ui.theme.getThemeAccent

/**
 * Seven names with Monday first, passed whole to WeekdayLabel together with day numbers 1 to 7.
 */
private val weekdayNames = arrayOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

/**
 * The add/edit-course form. A null course adds a new one on the tapped day and section; otherwise
 * the course is edited, and can be deleted whole or only from activeWeek. onSave and onDelete are
 * followed by onDismiss.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CourseDetailSheet(
    course: Course?,
    initialDay: Int = 1,
    initialSection: Int = 1,
    activeWeek: Int,
    totalWeeks: Int,
    themeId: String,
    paletteId: String = "pastel",
    allCourses: List<Course> = emptyList(),
    onDismiss: () -> Unit,
    onSave: (Course) -> Unit,
    onDelete: (String) -> Unit
) {
    // Theme and palette are looked up on every recomposition rather than remembered, so a new
    // themeId or paletteId takes effect immediately.
    val activeAccent = getThemeAccent(themeId)
    val palette = CourseThemeManager.getTheme(paletteId).palette
    // Keying on course means a new course object discards typed edits; a null course starts every
    // text field empty.
    val name = remember(course) { mutableStateOf(course?.name ?: "") }
    val teacher = remember(course) { mutableStateOf(course?.teacher ?: "") }
    val room = remember(course) { mutableStateOf(course?.room ?: "") }
    // initialDay and initialSection apply only when adding; an existing course's own day and start
    // section take precedence.
    val day = remember(course) { mutableStateOf(course?.day ?: initialDay) }
    val startSection = remember(course) { mutableStateOf(course?.startSection ?: initialSection) }
    val sectionCount = remember(course) { mutableStateOf(course?.sectionCount ?: 2) }
    // A new course starts with every week selected, e.g. weeks 1 to 16 when totalWeeks is 16, and
    // with an empty set when totalWeeks is 0. An existing course's week list becomes a set, so
    // duplicate weeks collapse. Since the state is keyed only on course, a later change to
    // totalWeeks does not reset it.
    val selectedWeeks = remember(course) { mutableStateOf(course?.weeks?.toSet() ?: (1..totalWeeks).toSet()) }
    // An existing course counts as manually coloured only if its stored color is a valid palette
    // index. With a 10-colour palette, color 3 counts as manual, while -1 or 12 leaves the choice
    // to the automatic rule.
    val isColorManuallySelected = remember(course) { mutableStateOf(course != null && course.color in 0L until palette.size) }
    // An existing course gets its first index from CourseColorEngine, using all courses and the
    // palette size. A new course starts at 0 until the effect below recomputes it.
    val selectedColorIndex = remember(course) {
        mutableStateOf(course?.let { CourseColorEngine.getColorIndexForCourse(it, allCourses, palette.size) } ?: 0)
    }
    val note = remember(course) { mutableStateOf(course?.note ?: "") }
    // The dialog flag is keyed on course too, so switching courses closes an open delete dialog.
    val isDeleteDialogOpen = remember(course) { mutableStateOf(false) }

    // Until a swatch is tapped, the colour follows the colour rules for the name as typed.
    LaunchedEffect(name.value, isColorManuallySelected.value) {
        // Only the name and the flag restart this effect; day and section changes do not, but
        // their current values are used the next time it runs.
        if (!isColorManuallySelected.value) {
            // A throwaway Course used only to ask the engine for an index. It carries the trimmed
            // name, the current position and the edited course's id, or an empty id when adding;
            // its weeks are empty and its color is -1.
            val probe = Course(id = course?.id ?: "", name = name.value.trim(), day = day.value,
                startSection = startSection.value, sectionCount = sectionCount.value, weeks = emptyList(), color = -1L)
            setSelectedColorIndex(selectedColorIndex, CourseColorEngine.getColorIndexForCourse(probe, allCourses, palette.size))
        }
    }

    // skipPartiallyExpanded opens the sheet fully expanded. A swipe down or an outside tap calls
    // onDismiss directly, without saving.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    ) {
        // verticalScroll lets the form grow past the sheet's height, for example with many weeks
        // of chips.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(start = 20.dp, end = 20.dp, bottom = 24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            ProvideTextStyle(MaterialTheme.typography.titleLarge, CourseDetailSheetComposables::editCourseTitle)

            // The name state that this field edits also keys the colour effect above, so typing
            // can change the suggested swatch.
            OutlinedTextField(
                value = name.value,
                onValueChange = UpdateNameAction(name),
                label = CourseDetailSheetComposables::courseNameLabel,
                placeholder = CourseDetailSheetComposables::courseNamePlaceholder,
                leadingIcon = CourseDetailSheetComposables::courseNameIcon,
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("course_name")
            )
            OutlinedTextField(
                value = teacher.value,
                onValueChange = UpdateTeacherAction(teacher),
                label = { CourseDetailTeacherLabel() },
                placeholder = { CourseDetailTeacherPlaceholder() },
                leadingIcon = CourseDetailSheetComposables::teacherIcon,
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("course_teacher")
            )
            OutlinedTextField(
                value = room.value,
                onValueChange = UpdateRoomAction(room),
                label = CourseDetailSheetComposables::classroomLabel,
                placeholder = CourseDetailSheetComposables::classroomPlaceholder,
                leadingIcon = CourseDetailSheetComposables::classroomIcon,
                singleLine = true,
                modifier = Modifier.fillMaxWidth().testTag("course_room")
            )

            // Weekday chips, 周一..周日
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Days run from 1 to 7. The selected chip takes the theme accent, and the others
                // take the dark paper colour.
                for (d in 1..7) {
                    val isSel = readDay(day) == d
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .clip(RoundedCornerShape(8.dp))
                            .background(if (isSel) activeAccent.primary else anthropicPaperDark)
                            .clickable(onClick = SelectDayAction(d, day))
                            .testTag("course_day_$d"),
                        contentAlignment = Alignment.Center
                    ) {
                        WeekdayLabel(weekdayNames, d, isSel)()
                    }
                }
            }

            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // The field shows the stored Int as text; ParseStartSectionAction handles how
                // typed text turns back into a number.
                OutlinedTextField(
                    value = readStartSection(startSection).toString(),
                    onValueChange = ParseStartSectionAction(startSection),
                    label = { CourseDetailStartSectionLabel() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.weight(1f).testTag("course_start_section")
                )
                OutlinedTextField(
                    value = readSectionCount(sectionCount).toString(),
                    onValueChange = ParseSectionCountAction(sectionCount),
                    label = { CourseDetailSectionCountLabel() },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true,
                    modifier = Modifier.weight(1f).testTag("course_section_count")
                )
            }

            // Week shortcuts, then one chip per week
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Passing this hands the TextButton's RowScope to the row-scoped content returned
                // by AllWeeksButton and its siblings; the shortcuts also receive totalWeeks, but
                // the clear action receives only the set.
                TextButton(onClick = SelectAllWeeksAction(totalWeeks, selectedWeeks)) { AllWeeksButton(activeAccent)(this) }
                TextButton(onClick = SelectOddWeeksAction(totalWeeks, selectedWeeks)) { OddWeeksButton(activeAccent)(this) }
                TextButton(onClick = SelectEvenWeeksAction(totalWeeks, selectedWeeks)) { EvenWeeksButton(activeAccent)(this) }
                TextButton(onClick = ClearWeeksAction(selectedWeeks)) { with(CourseDetailClearWeeksLabel) { invoke() } }
            }
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // Weeks are laid out six per row; for example, 16 weeks give rows of 6, 6 and 4.
                for (row in (1..totalWeeks).chunked(6)) {
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        for (w in row) {
                            val isChecked = w in readSelectedWeeks(selectedWeeks)
                            // ToggleWeekAction receives the week, the selection state and
                            // !isChecked, the opposite of the state the chip currently shows.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .clip(RoundedCornerShape(6.dp))
                                    .background(if (isChecked) activeAccent.primary else anthropicPaperDark)
                                    .clickable(onClick = ToggleWeekAction(!isChecked, w, selectedWeeks))
                                    .testTag("course_week_$w"),
                                contentAlignment = Alignment.Center
                            ) {
                                CourseDetailWeekLabel(w, isChecked)
                            }
                        }
                        // Pads a short last row with weighted spacers so its chips keep the width
                        // of those in full rows; a row of 4 gets 2 spacers.
                        repeat(6 - row.size) { Spacer(Modifier.weight(1f)) }
                    }
                }
            }

            // Colour swatches from the card palette
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One circle per palette pair, filled with its bg colour. The selected circle gets
                // a 2 dp border in the pair's text colour instead of the 1 dp hairline.
                palette.forEachIndexed { idx, pair ->
                    val isSel = readSelectedColorIndex(selectedColorIndex) == idx
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape)
                            .background(pair.bg)
                            .border(if (isSel) 2.dp else 1.dp, if (isSel) pair.text else anthropicHairline, CircleShape)
                            .clickable(onClick = CourseDetailColorClick(idx, isColorManuallySelected, selectedColorIndex))
                            .testTag("course_color_$idx")
                    )
                }
            }

            // Unlike the other fields, singleLine is not set here, so the note can span several
            // lines.
            OutlinedTextField(
                value = readNote(note),
                onValueChange = CourseDetailNoteChange(note),
                label = { CourseDetailNoteLabel() },
                placeholder = CourseDetailSheetComposables::notePlaceholder,
                modifier = Modifier.fillMaxWidth().testTag("course_note")
            )

            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Delete is offered only when editing an existing course.
                if (course != null) {
                    OutlinedButton(
                        onClick = OpenDeleteDialogAction(isDeleteDialogOpen),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                        modifier = Modifier.testTag("course_delete"),
                        content = CourseDetailSheetComposables::deleteButtonIcon
                    )
                }
                // Save gets the state holders rather than their current values, together with
                // onSave and onDismiss; weight(1f) gives it the row's remaining width beside the
                // delete button.
                Button(
                    onClick = CourseDetailSave(course, onSave, onDismiss, name, teacher, room, day, startSection,
                        sectionCount, selectedWeeks, selectedColorIndex, note),
                    colors = ButtonDefaults.buttonColors(containerColor = activeAccent.primary),
                    modifier = Modifier.weight(1f).testTag("course_save")
                ) {
                    // The only input the content gets is whether the course already exists.
                    ConfirmButtonContent(course != null)(this)
                }
            }
        }
    }

    // The dialog is drawn outside the sheet and only for an existing course, so with a null course
    // it never shows, even if the flag is set.
    if (course != null && isDeleteDialogOpen.value) {
        // A back press or outside tap closes only the dialog, and the sheet stays open.
        AlertDialog(
            onDismissRequest = { setIsDeleteDialogOpen(isDeleteDialogOpen, false) },
            icon = { CourseDetailDeleteIcon() },
            title = CourseDetailSheetComposables::deleteCourseTitle,
            confirmButton = {
                TextButton(
                    onClick = CourseDetailConfirmDelete(onDelete, course, onDismiss, isDeleteDialogOpen),
                    colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    content = CourseDetailSheetComposables::deleteAllWeeksText
                )
            },
            dismissButton = {
                TextButton(onClick = CourseDetailDeleteWeek(course, onDelete, onSave, onDismiss, isDeleteDialogOpen, activeWeek)) {
                    // The dismiss slot holds the second delete choice, limited to activeWeek, and
                    // its label is built from that week number.
                    CourseDetailDeleteWeekLabel(activeWeek)
                }
            }
        )
    }
}

// Accessors for the sheet's state holders, used by its actions.
internal fun setIsColorManuallySelected(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setSelectedColorIndex(state: MutableState<Int>, value: Int) { state.value = value }
internal fun setIsDeleteDialogOpen(state: MutableState<Boolean>, value: Boolean) { state.value = value }
internal fun setNote(state: MutableState<String>, value: String) { state.value = value }
internal fun readName(state: MutableState<String>): String = state.value
internal fun readTeacher(state: MutableState<String>): String = state.value
internal fun readRoom(state: MutableState<String>): String = state.value
internal fun readDay(state: MutableState<Int>): Int = state.value
internal fun readStartSection(state: MutableState<Int>): Int = state.value
internal fun readSectionCount(state: MutableState<Int>): Int = state.value
internal fun readSelectedWeeks(state: MutableState<Set<Int>>): Set<Int> = state.value
internal fun readSelectedColorIndex(state: MutableState<Int>): Int = state.value
internal fun readNote(state: MutableState<String>): String = state.value
