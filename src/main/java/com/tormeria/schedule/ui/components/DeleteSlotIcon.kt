/*
 * Supplies a 16 dp rounded Delete icon, tinted with the error colour, as a composable value.
 * Because the description is passed by position, accessibility services announce it, and the tint
 * follows the active MaterialTheme colour scheme.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

internal val DeleteSlotIcon: @Composable () -> Unit = {
    // This is the same Delete icon as ClearCoursesIcon. This one passes "删除" and a size-16 modifier
    // here; ClearCoursesIcon passes null for both.
    val icon: ImageVector = Icons.Rounded.Delete
    val modifier: Modifier = Modifier.size(16.dp)
    Icon(icon, "删除", modifier, MaterialTheme.colorScheme.error)
}
