/*
 * Renders the label of the course sheet's consecutive-sections field through the object's invoke
 * operator.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object CourseDetailSectionCountLabel {
    @Composable
    operator fun invoke() {
        // The 1-6 range is shown to the user only, and nothing here checks it.
        Text(text = "连上节数 (1-6)")
    }
}
