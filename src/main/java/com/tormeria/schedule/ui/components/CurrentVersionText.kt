/*
 * Shows the current version name between a fixed prefix and suffix in small muted text. The
 * leading v is added here, not by the caller.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

@Composable
fun CurrentVersionText(currentVersionName: String) {
    Text(
        text = "当前版本 v$currentVersionName · 连接服务器自动检查",
        color = anthropicMuted,
        fontSize = 11.5.sp
    )
}
