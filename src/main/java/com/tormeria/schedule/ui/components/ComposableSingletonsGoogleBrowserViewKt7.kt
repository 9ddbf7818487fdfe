package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope as U_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val GoogleBrowserViewLambda7: @Composable U_2.() -> Unit = {
    // Text is "清空" ("Clear").
    Text("清空")
}
