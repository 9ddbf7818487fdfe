package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val OfflineParserSheetLambda11: @Composable RowScope.() -> Unit = {
    // Label only, no icon; it reads "clear" at size 11.
    Text("清空", fontSize = 11.sp)
}
