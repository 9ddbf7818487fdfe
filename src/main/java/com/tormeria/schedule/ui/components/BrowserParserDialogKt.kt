/*
 * Defines ready-made composable slot contents, icons and short text labels, as top-level values
 * that are built once and shared by every caller. None of them takes parameters or keeps state, so
 * each can be passed wherever a slot of the matching type is expected.
 */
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
 * The same close icon as parserDialogResultsCloseIcon, described as "Close" (关闭).
 */
internal val parserDialogCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "关闭"
    )
}

/**
 * Only the font size is set here, so every other text property comes from the surrounding
 * LocalTextStyle.
 */
internal val parserDialogUrlHint: @Composable () -> Unit = {
    Text(
        text = "输入教务网址或搜索大学名称",
        fontSize = 12.sp
    )
}

/**
 * The auto-mirrored arrow flips in right-to-left layouts. The 16dp size shrinks it from Icon's
 * default of 24dp, and the tint replaces the current content color.
 */
internal val parserDialogGoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
        contentDescription = "前往",
        modifier = Modifier.size(16.dp),
        tint = googleBlue
    )
}

internal val parserDialogFetchLabel: @Composable () -> Unit = {
    Text(
        text = "一键抓取本页课表",
        fontWeight = FontWeight.Medium
    )
}

/**
 * With a null description, accessibility services treat this icon as decorative and announce
 * nothing for it.
 */
internal val parserDialogRefreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Refresh,
        contentDescription = null
    )
}

internal val parserDialogResultsCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "关闭"
    )
}

/**
 * Unlike the other lambdas here, these two labels take a RowScope receiver.
 */
internal val parserDialogSelectAllLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "全选",
        fontSize = 11.sp
    )
}

internal val parserDialogClearLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "清空",
        fontSize = 11.sp
    )
}
