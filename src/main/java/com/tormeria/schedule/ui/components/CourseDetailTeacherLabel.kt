/*
 * Renders the label of the teacher field in the course sheet when the object is called like a
 * function.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CourseDetailTeacherLabel {
    @Composable
    operator fun invoke() {
        // Plain label text that inherits the caller's text style.
        Text(text = "授课教师")
    }
}
