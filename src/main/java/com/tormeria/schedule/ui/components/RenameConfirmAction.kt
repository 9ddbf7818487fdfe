/*
 * Builds the rename confirm handler. Blank input does nothing and leaves the dialog open;
 * otherwise the trimmed name goes to the rename callback and the dialog closes.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.TimetableSlot

// Confirms a rename when the entered name is not blank.
internal fun renameConfirmAction(
    onRenameSlot: (String, String) -> Unit,
    target: TimetableSlot,
    context: Context,
    renameSlotInput: MutableState<String>,
    renameTargetSlot: MutableState<TimetableSlot?>,
): () -> Unit = {
    if (renameSlotInput.value.isNotBlank()) {
        // For the input "  Term 2 ", the name passed on is "Term 2".
        val nextName = renameSlotInput.value.trim()
        onRenameSlot(target.id, nextName)
        renameTargetSlot.value = null
        Toast.makeText(context, "已重命名", Toast.LENGTH_SHORT).show()
    }
}
