/*
 * Renders the teacher field's placeholder, which the text field displays only while its input is
 * empty.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CourseDetailTeacherPlaceholder {
    @Composable
    operator fun invoke() {
        // Example text with no style of its own, so it inherits the caller's style.
        Text(text = "如：任课教师")
    }
}
