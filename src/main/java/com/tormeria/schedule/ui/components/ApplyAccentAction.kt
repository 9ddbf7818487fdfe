package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.ui.theme.ThemeAccent

/**
 * Replaces only themeId. Every other theme field is copied unchanged.
 */
internal fun onApplyAccent(
    onUpdateTheme: (ThemeConfig) -> Unit,
    theme: ThemeConfig,
    accent: ThemeAccent,
) {
    onUpdateTheme(theme.copy(themeId = accent.id))
}
