/*
 * Draws the "清空" (clear) label for a Row-based slot in the timetable confirm sheet, in muted color
 * at 12sp.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.AnthropicMuted

internal val `TimetableConfirmSheetClearLabel`: @Composable RowScope.() -> Unit = {
    Text(
        text = "清空",
        color = AnthropicMuted,
        fontSize = 12.sp
    )
}
