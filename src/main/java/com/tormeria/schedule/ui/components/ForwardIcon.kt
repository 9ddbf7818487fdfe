/*
 * Draws the forward arrow as a composable function object, in full onSurface colour when the
 * shared forward-availability state reads true and dimmed to 30% alpha otherwise.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 前进图标 */
internal class ForwardIcon(
    private val canGoForward: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The icon only shows availability and has no click handler, so a caller pairs it with
        // GoForwardAction.
        Icon(
            imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
            contentDescription = "前进",
            tint = if (canGoForward(canGoForward)) MaterialTheme.colorScheme.onSurface
                   else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.3f),
        )
    }
}
