/*
 * Supplies the inner content of a paste button, shown as a small clipboard icon followed by a
 * label reading "paste clipboard".
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A RowScope receiver means it must fill a Row-based slot such as button content. The 14dp icon
 * and 4dp spacer match the small 11sp text.
 */
internal val `OfflineParserSheetTextPasteContent`: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Rounded.ContentPaste,
        contentDescription = null,
        modifier = Modifier.size(14.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(
        text = "粘贴剪贴板",
        fontSize = 11.sp
    )
}
