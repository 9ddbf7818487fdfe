/*
 * Button-label content that shows fixed text followed by the number of selected ids in
 * parentheses.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AppendImportLabel(
    private val selectedIdsDelegate: MutableState<Set<String>>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Reading the state's value here makes the count recompose whenever the selection changes.
        Text("\u8ffd\u52a0\u5bfc\u5165 (${selectedIdsDelegate.value.size})")
    }
}
