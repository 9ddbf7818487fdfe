package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

internal val OfflineParserSheetLambda5: @Composable () -> Unit = {
    // This icon carries the description "close" because no visible label accompanies it.
    Icon(Icons.Rounded.Close, "关闭")
}
