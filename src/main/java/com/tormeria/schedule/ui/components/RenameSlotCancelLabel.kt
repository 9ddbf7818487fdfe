package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicMuted

/**
 * Duplicates CreateSlotCancelLabel exactly, so changing one does not update the other.
 */
internal val RenameSlotCancelLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "取消",
        color = anthropicMuted,
    )
}
