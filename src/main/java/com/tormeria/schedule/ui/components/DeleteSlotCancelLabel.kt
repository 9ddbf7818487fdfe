/*
 * Muted cancel label with a RowScope receiver; its text and color match CreateSlotCancelLabel, but
 * it is a separate value.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicMuted

internal val DeleteSlotCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = anthropicMuted,
    )
}
