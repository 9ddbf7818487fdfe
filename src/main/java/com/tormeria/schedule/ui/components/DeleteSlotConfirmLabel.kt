/*
 * Row-scoped confirm label reading "confirm delete", left in the default text color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val DeleteSlotConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "确认删除",
    )
}
