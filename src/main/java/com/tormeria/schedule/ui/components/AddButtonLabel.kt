/*
 * Renders the append button's label with the number of selected ids, rereading the shared set on
 * every recomposition.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AddButtonLabel(
    private val selectedIds: MutableState<Set<String>>
) {
    @Composable
    fun invoke(scope: RowScope) {
        Text(text = "追加导入 (${selectedIds.value.size})")
    }
}
