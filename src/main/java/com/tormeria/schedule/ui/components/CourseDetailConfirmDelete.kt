/*
 * Confirm action of the delete dialog: it clears the dialog flag, deletes the whole course by its
 * id, and then calls onDismiss.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.Course

internal class CourseDetailConfirmDelete(
    private val onDelete: (String) -> Unit,
    private val course: Course,
    private val onDismiss: () -> Unit,
    private val isDeleteDialogOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        setIsDeleteDialogOpen(isDeleteDialogOpen, false)
        onDelete(course.id)
        onDismiss()
    }
}
