/*
 * Draws the rounded Close material icon with a content description, so accessibility services can
 * announce it.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val googleBrowserCloseIcon: @Composable () -> Unit = {
    // Passes the text "关闭" ("Close") where the other icon calls pass null.
    Icon(Icons.Rounded.Close, "关闭")
}
