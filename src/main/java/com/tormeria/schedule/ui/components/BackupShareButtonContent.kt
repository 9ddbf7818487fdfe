/*
 * Draws the inside of a row-shaped button: a share icon, a 6 dp gap, then a label giving how many
 * courses will be exported to the phone calendar.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.model.Course

internal class BackupShareButtonContent(
    private val courses: List<Course>,
) {
    @Composable
    operator fun RowScope.invoke() {
        Icon(
            imageVector = Icons.Rounded.Share,
            contentDescription = null,
        )
        Spacer(Modifier.width(6.dp))
        // The count comes from courses.size at each composition, so an empty list shows 0.
        Text("导出并同步至手机日历 (${courses.size} 门课)")
    }
}
