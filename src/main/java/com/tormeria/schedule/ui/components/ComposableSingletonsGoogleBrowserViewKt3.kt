package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal object ComposableSingletonsGoogleBrowserViewKt3 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Text means "Grab this page's timetable in one tap". FontWeight.Medium fills the weight
        // slot, which the other text calls leave at its default.
        Text("一键抓取本页课表", fontWeight = FontWeight.Medium)
    }
}
