/*
 * Builds a Course from the form states, hands it to onSave, then calls onDismiss. A null course
 * gets a fresh random UUID as its id; otherwise the existing id is kept. Text fields are trimmed
 * before saving.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.Course
import java.util.UUID

internal class CourseDetailSave(
    private val course: Course?,
    private val onSave: (Course) -> Unit,
    private val onDismiss: () -> Unit,
    private val nameState: MutableState<String>,
    private val teacherState: MutableState<String>,
    private val roomState: MutableState<String>,
    private val dayState: MutableState<Int>,
    private val startSectionState: MutableState<Int>,
    private val sectionCountState: MutableState<Int>,
    private val selectedWeeksState: MutableState<Set<Int>>,
    private val selectedColorIndexState: MutableState<Int>,
    private val noteState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Whitespace-only names count as blank, so a name of "  " returns early without saving or
        // dismissing, leaving the editor open.
        if (readName(nameState).isBlank()) return
        onSave(
            Course(
                id = course?.id ?: UUID.randomUUID().toString(),
                name = readName(nameState).trim(),
                teacher = readTeacher(teacherState).trim(),
                room = readRoom(roomState).trim(),
                day = readDay(dayState),
                startSection = readStartSection(startSectionState),
                sectionCount = readSectionCount(sectionCountState),
                weeks = readSelectedWeeks(selectedWeeksState).sorted(),
                color = readSelectedColorIndex(selectedColorIndexState).toLong(),
                note = readNote(noteState).trim()
            )
        )
        onDismiss()
    }
}
