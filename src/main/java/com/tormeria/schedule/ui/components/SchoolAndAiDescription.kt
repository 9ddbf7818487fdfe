/*
 * Muted caption for the school and AI settings entry, naming the login address, cloud function
 * endpoint and recognition options it configures.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal val SchoolAndAiDescription: @Composable () -> Unit = {
    // The size is the fractional 11.5 sp, unlike the whole 13 sp in ShowNonCurrentWeekTitle.
    Text("自定义教务系统登录入口、阿里云函数接口与识别设置", color = anthropicMuted, fontSize = 11.5.sp)
}
