/*
 * Draws the privacy notice inside a card. It needs a ColumnScope receiver, so the caller must
 * invoke it from a Column-based content slot. It lays out one padded Row with a theme-tinted
 * shield icon on the left and a small muted paragraph on the right. The text says that the
 * built-in browser runs WebView only on the phone and that login and timetable data skip
 * third-party relays. Both colors come from MaterialTheme, so they follow the active color scheme.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Card content: privacy notice with a shield icon.
internal val `OfflineParserSheetPrivacyNotice`: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(14.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The description is null because the icon is decorative and the paragraph beside it
        // already carries the meaning. Top alignment keeps the icon level with the first line of
        // the wrapped text.
        Icon(
            imageVector = Icons.Rounded.Security,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        // An 11sp font with a 16sp line height keeps the long wrapped paragraph compact.
        Text(
            text = "🔒 隐私保护承诺：内置浏览器仅在您的手机本地运行 WebView，您的学号、密码与课表数据绝不经过任何第三方云端中转服务器，抓取成功后即可断网离线使用。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontSize = 11.sp,
            lineHeight = 16.sp
        )
    }
}
