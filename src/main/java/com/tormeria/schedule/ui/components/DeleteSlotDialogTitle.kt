/*
 * Charcoal, normal-weight dialog title reading "delete timetable save"; it sets no font size, so
 * it follows the ambient text style.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal val DeleteSlotDialogTitle: @Composable () -> Unit = {
    Text(
        text = "删除课表存档",
        color = anthropicCharcoal,
        fontWeight = FontWeight.Normal,
    )
}
