/*
 * Renders a Compose button label whose text ends with the number of ids currently held in the
 * shared selection state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AddCoursesButtonLabel(private val selectedIdsDelegate: MutableState<Set<String>>) {
  @Composable
  operator fun invoke(scope: RowScope) {
    androidx.compose.material3.Text("追加导入 (${selectedIdsOf(selectedIdsDelegate).size})")
  }
}
