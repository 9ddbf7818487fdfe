/*
 * Cancel label in the muted theme color; its RowScope receiver lets it fill a row-scoped content
 * slot, such as a Material3 button's.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicMuted

internal val CreateSlotCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = anthropicMuted,
    )
}
