/*
 * Holds fixed composable labels and icons for the browser screen as lambda values in one object,
 * so callers pass them straight into Compose slot parameters such as a text field's label or a
 * button's content. None takes arguments or reads state, so each renders the same output on every
 * call. The text, icons and styling for these slots are set only here.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Each member is a fixed composable with no parameters, so every label here is constant and shared
 * by all callers.
 */
internal object BrowserScreenComposables {

    /**
     * lambda_1 and lambda_3 through lambda_10 render identical text, and editing one leaves the
     * others unchanged.
     */
    internal val lambda_1: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    /**
     * Set to 12.sp, unlike the other labels, which keep the inherited font size.
     */
    internal val urlInputHint: @Composable () -> Unit = { Text(text = "输入网址或搜索", fontSize = 12.sp) }

    internal val lambda_3: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    internal val lambda_4: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    internal val lambda_5: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    internal val lambda_6: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    internal val lambda_7: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    internal val lambda_8: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    internal val lambda_9: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    internal val lambda_10: @Composable () -> Unit = { Text(text = "\uD83D\uDD0D 百度搜索") }

    /**
     * A separate search label with its own prefix; like the repeated search labels above, it keeps
     * the inherited weight and size.
     */
    internal val bingSearchLabel: @Composable () -> Unit = { Text(text = "\uD83C\uDF10 必应搜索") }

    /**
     * Medium weight sets this action label apart from the plain search labels, while size and
     * colour still come from the enclosing slot.
     */
    internal val fetchTimetableLabel: @Composable () -> Unit = {
        Text(text = "一键抓取本页课表", fontWeight = FontWeight.Medium)
    }

    /**
     * A null contentDescription means accessibility services announce nothing for this icon,
     * unlike closeIcon.
     */
    internal val refreshIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
    }

    /**
     * Icons.Default.Close resolves to the filled Close vector imported above, and the description
     * string is what accessibility services read for it.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.Close, contentDescription = "关闭")
    }

    /**
     * The RowScope receiver means these can only be invoked as row content, such as a button body.
     */
    internal val selectAllLabel: @Composable RowScope.() -> Unit = { Text(text = "全选") }

    /**
     * The same RowScope receiver as selectAllLabel, so it too fits only row slots; no style is
     * set, so the button's content colour applies.
     */
    internal val clearLabel: @Composable RowScope.() -> Unit = { Text(text = "清空") }
}
