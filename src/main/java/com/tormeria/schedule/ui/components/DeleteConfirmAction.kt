package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.TimetableSlot

// Deletes the targeted slot and closes the delete dialog.
internal fun deleteConfirmAction(
    onDeleteSlot: (String) -> Unit,
    target: TimetableSlot,
    context: Context,
    deleteTargetSlot: MutableState<TimetableSlot?>,
): () -> Unit = {
    onDeleteSlot(target.id)
    deleteTargetSlot.value = null
    Toast.makeText(context, "已删除课表存档", Toast.LENGTH_SHORT).show()
}
