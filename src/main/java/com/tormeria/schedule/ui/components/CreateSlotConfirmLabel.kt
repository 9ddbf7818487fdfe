/*
 * Row-scoped confirm label reading "create and switch", left in the default text color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val CreateSlotConfirmLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "创建并切换",
    )
}
