/*
 * Draws the system update icon in the accent's primary color. It is decorative, so it has no
 * content description for accessibility services.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.SystemUpdate
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.ThemeAccent

@Composable
fun SystemUpdateIcon(activeAccent: ThemeAccent) {
        Icon(Icons.Rounded.SystemUpdate, contentDescription = null, tint = activeAccent.primary)
}
