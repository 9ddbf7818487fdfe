/*
 * Renders the label of the course sheet's start-section number field when the object is called.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CourseDetailStartSectionLabel {
    @Composable
    operator fun invoke() {
        // The 1-12 range appears only in this text and is not enforced here.
        Text(text = "起始节次 (1-12)")
    }
}
