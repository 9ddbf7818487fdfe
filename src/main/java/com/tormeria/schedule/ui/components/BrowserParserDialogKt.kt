package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.googleBlue

/**
 * The same close icon as lambda6, described as "Close" (关闭).
 */
internal val lambda1: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "关闭"
    )
}

/**
 * Placeholder text at size 12; the select-all and clear labels use 11.
 */
internal val lambda2: @Composable () -> Unit = {
    Text(
        text = "输入教务网址或搜索大学名称",
        fontSize = 12.sp
    )
}

internal val lambda3: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
        contentDescription = "前往",
        modifier = Modifier.size(16.dp),
        tint = googleBlue
    )
}

internal val lambda4: @Composable () -> Unit = {
    Text(
        text = "一键抓取本页课表",
        fontWeight = FontWeight.Medium
    )
}

/**
 * Unlike every other icon in this file, no content description is given.
 */
internal val lambda5: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Refresh,
        contentDescription = null
    )
}

internal val lambda6: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "关闭"
    )
}

/**
 * Unlike the other lambdas here, lambda7 and lambda8 take a RowScope receiver.
 */
internal val lambda7: @Composable RowScope.() -> Unit = {
    Text(
        text = "全选",
        fontSize = 11.sp
    )
}

internal val lambda8: @Composable RowScope.() -> Unit = {
    Text(
        text = "清空",
        fontSize = 11.sp
    )
}
