/*
 * Renders a slot's name and, for the active slot only, colors it with the accent's primary color
 * in bold and adds a chip on a light-accent background. Inactive slots show the name alone in the
 * fixed text color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.model.TimetableSlot
import com.tormeria.schedule.ui.theme.AnthropicCharcoal
import com.tormeria.schedule.ui.theme.ThemeAccent

@Composable
internal fun SlotItemHeader(
    slot: TimetableSlot,
    isActive: Boolean,
    activeAccent: ThemeAccent,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = slot.name,
            color = if (isActive) activeAccent.primary else AnthropicCharcoal,
            fontWeight = if (isActive) FontWeight.Bold else FontWeight.Medium,
        )
        // The spacer and chip exist only for the active slot, so the name's width alone sets the
        // row for other slots.
        if (isActive) {
            Spacer(modifier = Modifier.width(8.dp))
            // RoundedCornerShape(4) gives corners of 4 percent of the chip's size, on the accent's
            // light color.
            Surface(
                shape = RoundedCornerShape(4),
                color = activeAccent.light,
            ) {
                // SlotAccentBarContent calls activeSlotBadge(activeAccent) to get a composable
                // lambda and invokes it immediately, so the chip shows the shared badge.
                SlotAccentBarContent(activeAccent)
            }
        }
    }
}

// The "使用中" chip content is the shared activeSlotBadge.
@Composable
private fun SlotAccentBarContent(activeAccent: ThemeAccent) = activeSlotBadge(activeAccent)()
