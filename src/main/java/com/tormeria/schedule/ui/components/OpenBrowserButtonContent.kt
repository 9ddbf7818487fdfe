/*
 * Row content for the button that opens the built-in academic-system browser: a school icon
 * followed by a label.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.School
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * The icon passes null as its description because the label beside it already names the action for
 * screen readers.
 */
internal val OpenBrowserButtonContent: @Composable RowScope.() -> Unit = {
    val icon: ImageVector = Icons.Rounded.School
    Icon(icon, null, Modifier.size(18.dp))
    // An 8-wide spacer separates the 18-size icon from the label, which is set in Medium
    // weight.
    Spacer(Modifier.width(8.dp))
    Text("打开内置教务浏览器", fontWeight = FontWeight.Medium)
}
