/*
 * Composable switch for theme.showTeacher, where each flip sends a copy of the captured theme with
 * only that flag changed.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.ui.theme.ThemeAccent
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.graphics.Color

internal class ShowTeacherToggle(
    private val theme: ThemeConfig,
    private val onUpdateTheme: (ThemeConfig) -> Unit,
    private val activeAccent: ThemeAccent,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The checked value comes solely from the captured theme, so the switch moves only when
        // the caller supplies the new theme; when checked, the thumb is white on the accent's
        // primary track.
        Switch(
            checked = theme.showTeacher,
            onCheckedChange = { onUpdateTheme(theme.copy(showTeacher = it)) },
            colors = SwitchDefaults.colors(Color.White, activeAccent.primary),
        )
    }

}
