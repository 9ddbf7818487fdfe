/*
 * Fixed label block with no receiver, so it fits any plain composable slot; its medium weight sets
 * it apart.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal val googleBrowserFetchLabel: @Composable () -> Unit = {
    // Text means "Grab this page's timetable in one tap". FontWeight.Medium fills the sixth slot, which
    // the other text calls leave null.
    Text("一键抓取本页课表", fontWeight = FontWeight.Medium)
}
