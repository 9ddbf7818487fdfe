package com.tormeria.schedule.ui.components

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.ui.theme.ThemeAccent
import androidx.compose.material3.SwitchDefaults as N1_2
import androidx.compose.ui.graphics.Color as q_2

internal class ShowTeacherToggle(
    private val theme: ThemeConfig,
    private val onUpdateTheme: (ThemeConfig) -> Unit,
    private val activeAccent: ThemeAccent,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each flip emits a copy of the captured theme with only showTeacher changed, and the
        // switch reads showTeacher back from that theme.
        Switch(
            checked = theme.showTeacher,
            onCheckedChange = { onUpdateTheme(theme.copy(showTeacher = it)) },
            colors = N1_2.u(q_2.c, activeAccent.primary),
        )
    }

}
