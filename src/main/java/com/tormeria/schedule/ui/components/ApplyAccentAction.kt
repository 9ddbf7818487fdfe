package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.ui.theme.ThemeAccent

/**
 * Replaces only accentId. Every other theme field is copied unchanged.
 */
private fun onApplyAccent(
    onUpdateTheme: (ThemeConfig) -> Unit,
    theme: ThemeConfig,
    accent: ThemeAccent,
) {
    onUpdateTheme(theme.copy(accentId = accent.id))
}
