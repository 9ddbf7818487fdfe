package com.tormeria.schedule.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.School
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicCharcoal
import androidx.compose.material.icons.Icons.Rounded as a_2
import androidx.compose.material.icons.Icons.Rounded as c_2

/**
 * Stored as object vals, so each lambda is created once and reused across recompositions.
 */
internal object TimetableScreenComposables {
    internal val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = c_2.v(),
            contentDescription = "教务抓取",
            tint = anthropicCharcoal
        )
    }
    internal val lambda2: @Composable () -> Unit = {
        Icon(
            imageVector = a_2.r(),
            contentDescription = "设置",
            tint = anthropicCharcoal
        )
    }
    /**
     * No tint here, unlike the two icons above.
     */
    internal val lambda3: @Composable () -> Unit = {
        Icon(
            imageVector = c_2.p(),
            contentDescription = "添加课程"
        )
    }
}

// Names from the shipped build for the three icons above.
private fun c_2.v() = School
private fun a_2.r() = Settings
private fun c_2.p() = Add
