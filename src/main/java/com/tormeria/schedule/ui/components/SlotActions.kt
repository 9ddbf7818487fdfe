/*
 * Renders the icon buttons for one slot. Rename is always shown, and delete is shown only when
 * more than one slot exists. Both buttons only report the slot through the setter callbacks, so
 * the caller owns the dialog state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.model.TimetableSlot

@Composable
internal fun SlotActions(
    slot: TimetableSlot,
    slots: List<TimetableSlot>,
    setRenameTargetSlot: (TimetableSlot?) -> Unit,
    setRenameSlotInput: (String) -> Unit,
    setDeleteTargetSlot: (TimetableSlot?) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The lambda is cached with slot as its only key, so it is rebuilt only when a different
        // slot is passed.
        val renameSlot =
            remember(slot) {
                onRenameSlot(slot, setRenameTargetSlot, setRenameSlotInput)
            }
        IconButton(
            onClick = renameSlot,
            modifier = Modifier.size(32.dp),
        ) {
            RenameSlotIcon()
        }
        // With a single slot the delete button is omitted, so the last slot cannot be deleted from
        // here. For example, slots.size 1 shows rename only, and 2 shows both.
        if (slots.size > 1) {
            val deleteSlot =
                remember(slot) {
                    onDeleteSlot(slot, setDeleteTargetSlot)
                }
            IconButton(
                onClick = deleteSlot,
                modifier = Modifier.size(32.dp),
            ) {
                DeleteSlotIcon()
            }
        }
    }
}
