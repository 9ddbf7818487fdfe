package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object ComposableSingletonsGoogleBrowserViewKt6 : @Composable (RowScope) -> Unit {
    @Composable
    override operator fun invoke(scope: RowScope) {
        // Row content, like the other RowScope holder; scope is never read.
        // Text is "全选" ("Select all").
        Text("全选")
    }
}
