/*
 * Shows a fixed "单周" (odd weeks) label at 11sp medium weight in the accent's primary color. It
 * takes a RowScope so it can fill a Row-based button's content slot.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.ThemeAccent
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class OddWeeksButton(private val activeAccent: ThemeAccent) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text("单周", color = activeAccent.primary, fontSize = 11.sp, fontWeight = FontWeight.Medium)
    }
}
