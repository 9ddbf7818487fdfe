/*
 * Close icon for the settings sheet, whose "关闭" description is read aloud by accessibility
 * services.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val `SettingsSheetCloseIcon`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "关闭"
    )
}
