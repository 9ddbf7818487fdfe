/*
 * Draws the back arrow as a composable function object, in full onSurface colour when the shared
 * back-availability state reads true and dimmed to 30% alpha otherwise.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 后退图标 */
internal class BackIcon(
    private val canGoBack: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon only shows availability and has no click handler, so a caller pairs it with
        // GoBackAction.
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = "后退",
            tint = if (canGoBack(canGoBack)) MaterialTheme.colorScheme.onSurface
                   else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        )
    }
}
