package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGoogleBrowserViewKt4 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Passes null as the content description.
        Icon(Icons.Rounded.Refresh, null)
    }
}
