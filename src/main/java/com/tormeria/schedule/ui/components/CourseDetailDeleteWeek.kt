/*
 * Removes only the active week from a course, deleting the course by id when no week would remain;
 * the dialog closes first and onDismiss runs last.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.Course

internal class CourseDetailDeleteWeek(
    private val course: Course,
    private val onDelete: (String) -> Unit,
    private val onSave: (Course) -> Unit,
    private val onDismiss: () -> Unit,
    private val isDeleteDialogOpen: MutableState<Boolean>,
    private val activeWeek: Int
) : () -> Unit {
    override fun invoke() {
        setIsDeleteDialogOpen(isDeleteDialogOpen, false)
        // Drops every occurrence of activeWeek, so weeks [1, 3, 5] with activeWeek 3 leave [1, 5],
        // while [3] leaves an empty list.
        val remaining = course.weeks.filter { it != activeWeek }
        if (remaining.isEmpty()) {
            // If no weeks remain, delete the entire course
            onDelete(course.id)
        } else {
            // Update course with remaining weeks only
            onSave(course.copy(weeks = remaining))
        }
        onDismiss()
    }
}
