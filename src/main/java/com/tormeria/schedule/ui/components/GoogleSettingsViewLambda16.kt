package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val GoogleSettingsViewLambda16: @Composable () -> Unit = {
    // This is a plain label with no color or size.
    Text("默认教务系统网址")
}
