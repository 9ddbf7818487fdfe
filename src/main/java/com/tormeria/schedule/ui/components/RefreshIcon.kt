/*
 * Shows a close icon while the page is loading and a refresh icon otherwise.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh

/** 刷新/停止图标 */
internal class RefreshIcon(
    private val isLoading: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // This is the same loading flag that StopReloadAction branches on, so the icon matches the
        // effect of a tap.
        Icon(
            imageVector = if (isLoading(isLoading)) Icons.Rounded.Close else Icons.Rounded.Refresh,
            contentDescription = "刷新",
        )
    }
}
