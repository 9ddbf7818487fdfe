/*
 * Fixed label block with a RowScope receiver, the same shape as the clear label, for a button's
 * content.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val googleBrowserSelectAllLabel: @Composable RowScope.() -> Unit = {
    // Text is "全选" ("Select all").
    Text("全选")
}
