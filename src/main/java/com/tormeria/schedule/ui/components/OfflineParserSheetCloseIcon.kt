/*
 * Supplies the close icon for the sheet header; OfflineParserSheet places its lambda form in an
 * IconButton whose click calls onDismiss, the same callback the sheet's own dismiss request uses.
 */
package com.tormeria.schedule.ui.components

import icons.ParserSheetIcons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object OfflineParserSheetCloseIcon {
    @Composable
    operator fun invoke() {
        // This icon carries the description "close" because no visible label accompanies it.
        Icon(ParserSheetIcons.closeIcon(), "关闭")
    }
}

// This content as a lambda, for OfflineParserSheet and OfflineParserSheetSingletons.
internal val OfflineParserSheetCloseButtonContent: @Composable () -> Unit = { OfflineParserSheetCloseIcon() }
