/*
 * Fixed label block with a RowScope receiver, so it fits a button's content parameter directly.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val googleBrowserClearLabel: @Composable RowScope.() -> Unit = {
    // Text is "清空" ("Clear").
    Text("清空")
}
