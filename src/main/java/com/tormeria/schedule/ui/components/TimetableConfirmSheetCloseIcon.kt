/*
 * Close icon for the timetable confirm sheet, identical in content to the settings sheet's but
 * declared as a separate value.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val `TimetableConfirmSheetCloseIcon`: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "关闭"
    )
}
