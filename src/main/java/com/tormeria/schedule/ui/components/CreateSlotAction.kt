/*
 * A callable that creates a new slot from the typed name, closes the dialog and confirms with a
 * toast.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState

class CreateSlotAction(
    private val onCreateSlot: (String) -> Unit,
    private val context: Context,
    private val newSlotNameInput: MutableState<String>,
    private val isCreateSlotDialogOpen: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
                                    // Blank or whitespace-only names do nothing: the dialog stays
                                    // open and no toast appears.
                                    if (!newSlotNameInput.value.isBlank()) {
                                        // The name is trimmed before it reaches the callback, so
                                        // leading and trailing spaces are dropped.
                                        onCreateSlot(newSlotNameInput.value.trim())
                                        isCreateSlotDialogOpen.value = false
                                        Toast.makeText(context, "已创建并切换至新课表", Toast.LENGTH_SHORT).show()
                                    }
    }
}
