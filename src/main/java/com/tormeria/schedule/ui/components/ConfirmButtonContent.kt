/*
 * Fills a Row-based button with a check icon, a 6dp gap and a 15sp medium-weight label.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class ConfirmButtonContent(private val isEditing: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        // The icon has no content description, so accessibility services read only the label text
        // that follows it.
        Icon(Icons.Rounded.Check, contentDescription = null)
        Spacer(Modifier.width(6.dp))
        // When isEditing is true, the label reads "保存修改" (save changes); when it is false, it
        // reads "添加课程" (add course).
        Text(if (isEditing) "保存修改" else "添加课程", fontSize = 15.sp, fontWeight = FontWeight.Medium)
    }
}
