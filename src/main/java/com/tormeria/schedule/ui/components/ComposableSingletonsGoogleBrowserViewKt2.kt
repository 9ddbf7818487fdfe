package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.googleBlue

internal object ComposableSingletonsGoogleBrowserViewKt2 : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Unlike the other icons, this one passes the text "前往" ("Go") and googleBlue instead of
        // null and the default tint.
        Icon(Icons.AutoMirrored.Rounded.ArrowForward, "前往", tint = googleBlue)
    }
}
