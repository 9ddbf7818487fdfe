/*
 * Placeholder for the course paste field, showing three sample lines in the expected text format.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

/**
 * Each sample line gives the course, teacher, weeks, weekday, periods and room.
 */
internal val `OfflineParserSheetTextPlaceholder`: @Composable () -> Unit = {
    Text(
        text = "例如：\n高等数学(A) 王教授 1-16周 周一 1-2节 仙II-101\n数据结构与算法 张老师 1-16周 周一 3-4节 计科楼302\n大学英语 Sarah 1-16周 周二 1-2节 逸夫楼204",
        fontSize = 11.sp
    )
}
