/*
 * Dialog title reading "new timetable save" in charcoal at normal weight; unlike CheckUpdateTitle
 * it sets no font size, so the size comes from the ambient text style.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal val CreateSlotDialogTitle: @Composable () -> Unit = {
    Text(
        text = "新建课表存档",
        color = anthropicCharcoal,
        fontWeight = FontWeight.Normal,
    )
}
