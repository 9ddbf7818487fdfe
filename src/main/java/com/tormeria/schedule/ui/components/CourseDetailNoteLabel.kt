/*
 * Renders the label of the course sheet's note field, called as CourseDetailNoteLabel().
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CourseDetailNoteLabel {
    @Composable
    operator fun invoke() {
        // No style is set, so the text inherits whatever the caller provides.
        Text(text = "备注信息")
    }
}
