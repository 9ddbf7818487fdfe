/*
 * Shows a radio button selected for the active slot. Clicking it passes the slot's id to
 * onSwitchSlot, and the selected dot uses the accent's primary color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tormeria.schedule.model.TimetableSlot
import com.tormeria.schedule.ui.theme.ThemeAccent

@Composable
internal fun SlotSwitchControl(
    slot: TimetableSlot,
    isActive: Boolean,
    onSwitchSlot: (String) -> Unit,
    activeAccent: ThemeAccent,
) {
    // Both the callback and the slot are keys, so changing either rebuilds the click lambda.
    val switchSlot =
        remember(onSwitchSlot, slot) {
            switchSlotAction(onSwitchSlot, slot)
        }
    RadioButton(
        selected = isActive,
        onClick = switchSlot,
        colors = RadioButtonDefaults.colors(selectedColor = activeAccent.primary),
    )
}
