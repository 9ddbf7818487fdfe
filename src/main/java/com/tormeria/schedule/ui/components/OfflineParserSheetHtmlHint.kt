/*
 * Supplies the placeholder text for the HTML paste field; OfflineParserSheet passes its lambda
 * form as that field's placeholder, which the field shows only while its input is empty.
 */
package com.tormeria.schedule.ui.components

import theme.AppTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object OfflineParserSheetHtmlHint {
    @Composable
    operator fun invoke() {
        // Hint telling the user to copy the timetable's <table> source from a browser and paste it
        // here.
        Text("在电脑或手机浏览器打开教务课表页面 -> 右键查看网页源代码或审查元素 -> 复制 <table> 课表部分代码粘贴到此处", fontSize = AppTheme.textSize(11))
    }
}

// This content as a lambda, for OfflineParserSheet and OfflineParserSheetSingletons.
internal val OfflineParserSheetHtmlPlaceholder: @Composable () -> Unit = { OfflineParserSheetHtmlHint() }
