package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.ThemeAccent
import a.a_2

internal class AllWeeksButton(private val activeAccent: ThemeAccent) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // Draws only a fixed label in the accent's primary colour; no click handling here.
        Text("全选", color = activeAccent.primary, fontSize = a_2.t(11), fontWeight = z0.k_2.n)
    }
}
