package com.tormeria.schedule.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.material.icons.Icons.Rounded as a_2

/** 刷新/停止图标 */
internal class RefreshIcon(
    private val isLoading: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon follows isLoading like StopReloadAction, but the description stays the same.
        Icon(
            imageVector = if (isLoading(isLoading)) a_2.G() else a_2.I(),
            contentDescription = "刷新",
        )
    }
}
