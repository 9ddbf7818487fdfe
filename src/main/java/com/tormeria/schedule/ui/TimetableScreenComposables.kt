/*
 * Holds icon composables as lambda values, each drawing a rounded Material icon with a content
 * description read by accessibility services, so screens can pass them where a composable slot is
 * expected.
 */
package com.tormeria.schedule.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.School
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal object TimetableScreenComposables {
    /**
     * The school and settings icons are tinted with the theme's charcoal color.
     */
    internal val schoolIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.School,
            contentDescription = "教务抓取",
            tint = anthropicCharcoal
        )
    }
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Settings,
            contentDescription = "设置",
            tint = anthropicCharcoal
        )
    }
    /**
     * No tint is given, so Icon falls back to the surrounding LocalContentColor.
     */
    internal val addCourseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Add,
            contentDescription = "添加课程"
        )
    }
}
