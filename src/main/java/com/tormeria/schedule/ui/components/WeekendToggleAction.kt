/*
 * Builds a toggle callback that sends a theme copy with only showWeekend changed.
 */
package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.ThemeConfig

internal fun onSetWeekendVisible(
    onUpdateTheme: (ThemeConfig) -> Unit,
    theme: ThemeConfig,
) = { value: Boolean ->
    onUpdateTheme(theme.copy(showWeekend = value))
}
