/*
 * Fixed hint block with no receiver, shaped to fit a text field's placeholder or label slot, which
 * take plain composable lambdas.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

internal val googleBrowserUrlHint: @Composable () -> Unit = {
    // Hint "输入教务网址或搜索大学名称" ("Enter the academic site URL or search a university name"). It
    // passes 12.sp where the other text calls keep the default size.
    Text("输入教务网址或搜索大学名称", fontSize = 12.sp)
}
