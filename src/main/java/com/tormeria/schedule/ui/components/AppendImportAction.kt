/*
 * Builds the list of courses whose ids are in the shared selected-id set, keeping list order, and
 * passes it to onSaveCourses with false. It then shows a short toast, clears the parsed-courses
 * state and calls onDismiss.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.data.local.CourseEntity

internal class AppendImportAction(
    private val list: List<CourseEntity>,
    private val onSaveCourses: (List<CourseEntity>, Boolean) -> Unit,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val selectedIdsDelegate: MutableState<Set<String>>,
    private val parsedCoursesDelegate: MutableState<List<CourseEntity>?>
) : () -> Unit {
    override fun invoke() {
        // An empty selection still reaches onSaveCourses as an empty list. Selected ids that match
        // no course are ignored.
        val selectedCourses = ArrayList<CourseEntity>()
        for (course in list) {
            if (selectedIdsDelegate.value.contains(course.id)) {
                selectedCourses.add(course)
            }
        }
        // OverwriteSaveAction makes the same call with true. What the flag means is left to
        // onSaveCourses.
        onSaveCourses(selectedCourses, false)
        Toast.makeText(context, "\u5df2\u8ffd\u52a0\u5bfc\u5165\u5230\u672c\u5730\u79bb\u7ebf\u8bfe\u8868", Toast.LENGTH_SHORT).show()
        parsedCoursesDelegate.value = null
        onDismiss()
    }
}
