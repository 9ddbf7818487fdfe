/*
 * Row-scoped confirm label reading "save", left in the default text color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val RenameSlotConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "保存",
    )
}
