/*
 * Label of the optional field for a tester code or personal credential.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TesterCodeLabel: @Composable () -> Unit = {
    // "选填" marks the field as optional in the text only; this lambda enforces nothing.
    Text("测试码 / 专属凭证 (选填)")
}
