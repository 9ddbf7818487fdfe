/*
 * Supplies the content of the HTML tab's paste button: a 14.dp icon from AppTheme.pasteIcon(), a
 * 4.dp gap and the label. OfflineParserSheet reaches it through
 * OfflineParserSheetHtmlPasteContent; the click that reads the clipboard is set on the surrounding
 * TextButton.
 */
package com.tormeria.schedule.ui.components

import theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object OfflineParserSheetPasteButton {
    @Composable
    operator fun RowScope.invoke() {
        // The icon is looked up on every recomposition and passed with a null description, because
        // the text label names the action.
        val pasteIcon = AppTheme.pasteIcon()
        // At 14.dp the icon is a step smaller than the 16.dp footer icons, matching the smaller
        // label.
        Icon(pasteIcon, null, modifier = Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        // Label reads "paste clipboard", at the same size 11 as the clear action.
        Text("粘贴剪贴板", fontSize = AppTheme.textSize(11))
    }
}

// This content as a lambda, for OfflineParserSheet and OfflineParserSheetSingletons.
internal val OfflineParserSheetHtmlPasteContent: @Composable RowScope.() -> Unit = { with(OfflineParserSheetPasteButton) { invoke() } }
