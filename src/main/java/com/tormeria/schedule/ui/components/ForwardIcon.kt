package com.tormeria.schedule.ui.components

import B1.a_2
import E.M0_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** 前进图标 */
internal class ForwardIcon(
    private val canGoForward: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Full theme colour with forward history, 30% alpha without, matching the back icon.
        Icon(
            imageVector = a_2.E(),
            contentDescription = "前进",
            tint = if (canGoForward(canGoForward)) M0_2.a.current.q
                   else M0_2.a.current.q.copy(alpha = 0.3f),
        )
    }
}
