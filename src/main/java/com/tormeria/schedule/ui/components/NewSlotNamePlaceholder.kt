/*
 * Placeholder text that shows an example term name and takes all its styling from the caller's
 * defaults.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val NewSlotNamePlaceholder: @Composable () -> Unit = {
    Text(
        text = "如: 2026秋季学期",
    )
}
