/*
 * Holds a fixed text line that GoogleSettingsView draws under the ICS export title, tinted with
 * anthropicMuted.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicMuted

internal val ExportIcsDescription: @Composable () -> Unit = {
    // The 15 minutes exists only in this text; nothing here ties it to a reminder setting.
    Text("自动附加上课前15分钟提醒，支持同步至系统日历", color = anthropicMuted)
}
