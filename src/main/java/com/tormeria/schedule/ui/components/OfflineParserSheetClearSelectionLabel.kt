/*
 * Supplies the text-only content for the button that empties the parsed-course selection;
 * ParsedCoursesList passes its lambda form to a TextButton wired to ClearSelectedIdsAction.
 */
package com.tormeria.schedule.ui.components

import theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object OfflineParserSheetClearSelectionLabel {
    @Composable
    operator fun RowScope.invoke() {
        // Label only, no icon; it reads "clear" at size 11.
        Text("清空", fontSize = AppTheme.textSize(11))
    }
}

// This content as a lambda, for OfflineParserSheet and OfflineParserSheetSingletons.
internal val OfflineParserSheetClearSelectionContent: @Composable RowScope.() -> Unit = { with(OfflineParserSheetClearSelectionLabel) { invoke() } }
