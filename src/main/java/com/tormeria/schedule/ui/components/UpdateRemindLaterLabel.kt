/*
 * Row-scoped "remind later" label in the muted color, like the cancel labels, while
 * UpdateAcknowledgeLabel keeps the default color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicMuted

internal val UpdateRemindLaterLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "稍后提示",
        color = anthropicMuted,
    )
}
