/*
 * Supporting text saying that ordinary users can leave this field empty and get a daily free
 * quota.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val TesterCodeSupportingText: @Composable () -> Unit = {
    Text(
        text = "普通用户无需填写，每日自动享有免费额度",
    )
}
