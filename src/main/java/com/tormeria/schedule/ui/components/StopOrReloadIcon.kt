/*
 * Draws the browser's stop-or-reload icon from a shared loading flag: a close mark while loading
 * and a refresh mark otherwise.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class StopOrReloadIcon(private val isLoadingDelegate: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // The icon is chosen from the same loading flag as the stop/reload click handler, so the
        // two always agree.
        val icon = if (isLoading(this.isLoadingDelegate)) Icons.Rounded.Close else Icons.Rounded.Refresh
        // The description names both actions, so it stays the same whichever icon is shown.
        Icon(icon, "刷新/停止")
    }
}
