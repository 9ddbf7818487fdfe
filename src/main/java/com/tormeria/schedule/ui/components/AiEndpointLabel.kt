/*
 * Holds a fixed text label for the AI parsing endpoint setting.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiEndpointLabel: @Composable () -> Unit = {
    // This is a plain label with no color or size, like SchoolUrlLabel.
    Text("阿里云函数服务接口 URL")
}
