/*
 * Draws the rounded AutoAwesome material icon with no content description, so accessibility
 * services skip it as decorative.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val googleBrowserExtractIcon: @Composable () -> Unit = {
    // The extract icon, without a content description.
    Icon(Icons.Rounded.AutoAwesome, null)
}
