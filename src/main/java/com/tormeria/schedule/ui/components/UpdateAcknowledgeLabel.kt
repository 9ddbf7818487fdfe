/*
 * Row-scoped acknowledgement label reading "got it", left in the default text color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val UpdateAcknowledgeLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "知道了",
    )
}
