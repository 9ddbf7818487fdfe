/*
 * Renders the delete icon of the course-deletion dialog. Calling the object itself, as
 * CourseDetailDeleteIcon(), runs invoke, and the description string lets screen readers announce
 * the icon.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal object CourseDetailDeleteIcon {
    @Composable
    operator fun invoke() {
        // The tint follows the error color of the enclosing MaterialTheme color scheme, so it
        // changes with the theme.
        Icon(imageVector = Icons.Default.Delete, contentDescription = "删除", tint = MaterialTheme.colorScheme.error)
    }
}
