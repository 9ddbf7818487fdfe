/*
 * Label with activeWeek inserted into fixed text; the RowScope receiver means it can only be
 * called inside Row content, such as a button's.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun RowScope.CourseDetailDeleteWeekLabel(activeWeek: Int) {
    Text(
        text = "\u4ec5\u4ece\u672c\u5468 (\u7b2c $activeWeek \u5468) \u79fb\u9664"
    )
}
