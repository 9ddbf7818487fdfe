/*
 * Dialog title reading "rename timetable save", in charcoal at normal weight like the create and
 * delete titles, with its size left to the ambient style.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal val RenameSlotDialogTitle: @Composable () -> Unit = {
    Text(
        text = "重命名课表存档",
        color = anthropicCharcoal,
        fontWeight = FontWeight.Normal,
    )
}
