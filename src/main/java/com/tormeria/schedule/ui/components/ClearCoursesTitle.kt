/*
 * Supplies the clear-timetable label as a composable value; its colour is read from MaterialTheme
 * during composition, so it follows the active colour scheme.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ClearCoursesTitle: @Composable () -> Unit = {
    // The label color is the colour scheme's error colour. DeleteSlotIcon and
    // ClearCoursesIcon use the same value for the delete icon.
    Text("清空当前课表课程", color = MaterialTheme.colorScheme.error)
}
