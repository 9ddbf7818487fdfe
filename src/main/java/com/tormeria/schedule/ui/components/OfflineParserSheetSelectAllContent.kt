/*
 * Row content for a select-all button: a single 11 sp text label with no icon, placed in the row
 * the caller supplies.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val OfflineParserSheetSelectAllContent: @Composable RowScope.() -> Unit = {
    // The scope argument is never read. Only the changed flag and the composer decide whether
    // this call is skipped.
    Text("全选", fontSize = 11.sp)
}
