/*
 * Binds a switch to theme.showWeekend. Flipping it gives onUpdateTheme a copy of the theme
 * carrying the new value. When checked, the thumb is white and the track uses the accent's primary
 * color.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.ui.theme.ThemeAccent

@Composable
internal fun WeekendToggleRow(
    theme: ThemeConfig,
    onUpdateTheme: (ThemeConfig) -> Unit,
    activeAccent: ThemeAccent,
) {
    val showWeekend = theme.showWeekend
    // The theme is a key because the lambda copies the theme it captured. A lambda kept from an
    // older theme would send back its outdated fields.
    val updateShowWeekend =
        remember(onUpdateTheme, theme) {
            onSetWeekendVisible(onUpdateTheme, theme)
        }
    Switch(
        checked = showWeekend,
        onCheckedChange = updateShowWeekend,
        colors =
            SwitchDefaults.colors(
                checkedThumbColor = Color.White,
                checkedTrackColor = activeAccent.primary,
            ),
    )
}
