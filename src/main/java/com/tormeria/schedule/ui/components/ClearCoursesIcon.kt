/*
 * Supplies the rounded Delete icon, tinted with the error colour, for the clear-timetable entry as
 * a composable value. Because the description is null, accessibility services announce nothing for
 * it.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal val ClearCoursesIcon: @Composable () -> Unit = {
    val icon: ImageVector = Icons.Rounded.Delete
    // The icon and color match DeleteSlotIcon. The description and modifier are null here.
    Icon(icon, null, tint = MaterialTheme.colorScheme.error)
}
