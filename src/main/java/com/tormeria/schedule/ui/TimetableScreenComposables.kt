package com.tormeria.schedule.ui

import E.v1_2
import a.a_2
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicCharcoal
import f0.c_2

/**
 * Stored as object vals, so each lambda is created once and reused across recompositions.
 */
internal object TimetableScreenComposables {
    internal val lambda1: @Composable () -> Unit = {
        v1_2.a(
            imageVector = c_2.v(),
            contentDescription = "教务抓取",
            tint = anthropicCharcoal
        )
    }
    internal val lambda2: @Composable () -> Unit = {
        v1_2.a(
            imageVector = a_2.r(),
            contentDescription = "设置",
            tint = anthropicCharcoal
        )
    }
    /**
     * No tint here, unlike the two icons above.
     */
    internal val lambda3: @Composable () -> Unit = {
        v1_2.a(
            imageVector = c_2.p(),
            contentDescription = "添加课程"
        )
    }
}
