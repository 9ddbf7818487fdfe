package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import f0.c_2
import a.a_2

/**
 * Only the label depends on isEditing; the icon and the 6 dp gap stay the same in both modes.
 */
internal class ConfirmButtonContent(private val isEditing: Boolean) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Icon(c_2.s(), contentDescription = null)
        Spacer(Modifier.width(6.dp))
        Text(if (isEditing) "保存修改" else "添加课程", fontSize = a_2.t(15), fontWeight = z0.k_2.n)
    }
}
