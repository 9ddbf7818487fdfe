/*
 * Builds the offline import sheet and the picker for parsed courses. OfflineParserSheet owns all
 * state: the selected tab plus, for each paste tab, the input, the parse result and the selected
 * ids, all remembered above the tab switch so they persist while the user changes tabs. A parse
 * goes through showResult, which fills the tab's result and selects every item. ParsedCoursesList
 * then reads and edits that same selectedIds state through the toggle and select actions, and its
 * append and overwrite buttons hand the list, the selection and the tab's clear action to the
 * import actions.
 */
package com.tormeria.schedule.ui.components

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.parser.TextParser

/**
 * Offline parser sheet with three tabs: open the built-in school browser, paste timetable text
 * (TextParser), or paste the page's HTML (HtmlParser, falling back to TextParser on its text).
 * Parsed courses are listed with checkboxes and saved through onBatchImport(courses, replace),
 * which also closes the sheet. The footer restores the sample timetable or clears all courses.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OfflineParserSheet(
    totalWeeks: Int,
    onDismiss: () -> Unit,
    onBatchImport: (List<Course>, Boolean) -> Unit,
    onResetToSample: () -> Unit,
    onClearCourses: () -> Unit,
    onOpenBrowser: () -> Unit
) {
    // Read here, during composition, because the Toast calls in click handlers and in showResult
    // need a Context and cannot read composition locals themselves.
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    // Tab labels in index order; selectedTab stores an index into this list, starting at 0, the
    // browser tab.
    val tabs = listOf("教务浏览器", "文本粘贴", "HTML 粘贴")
    val selectedTab = remember { mutableStateOf(0) }

    // Each paste tab keeps its own input, parse result (null until parsed) and selection.
    val textInput = remember { mutableStateOf("") }
    // Plain remember keeps these only while the sheet is composed; once it leaves composition, or
    // the configuration changes, every tab starts again from empty.
    val textParsed = remember { mutableStateOf<List<ParsedCourseItem>?>(null) }
    val textSelectedIds = remember { mutableStateOf<Set<String>>(emptySet()) }
    val htmlInput = remember { mutableStateOf("") }
    val htmlParsed = remember { mutableStateOf<List<ParsedCourseItem>?>(null) }
    val htmlSelectedIds = remember { mutableStateOf<Set<String>>(emptySet()) }

    // A non-empty result replaces the tab's list and selects all of it; an empty one only tells
    // the user, leaving the previous list as it was.
    fun showResult(
        result: List<ParsedCourseItem>,
        parsed: MutableState<List<ParsedCourseItem>?>,
        selectedIds: MutableState<Set<String>>
    ) {
        // Example: a parse yielding items with ids a and b sets the list to both and the selection
        // to {a, b}, dropping any earlier choice.
        if (result.isNotEmpty()) {
            parsed.value = result
            selectedIds.value = result.map { it.id }.toSet()
        } else {
            Toast.makeText(context, "未识别到课程，请检查粘贴的内容", Toast.LENGTH_SHORT).show()
        }
    }

    // Skipping the partly expanded state makes the sheet open straight to full height instead of
    // stopping halfway.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // The whole column scrolls, since a long parsed list plus the footer can exceed the
        // sheet's height.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(20.dp, 12.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // 标题
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    OfflineParserSheetTitleIcon()
                    Text("识别导入课表", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                }
                // The close button and the sheet's own dismiss request both call onDismiss, so the
                // caller decides whether the sheet disappears.
                IconButton(onClick = onDismiss, content = OfflineParserSheetCloseButtonContent)
            }

            TabRow(selectedTabIndex = selectedTab.value) {
                // ParserTabsContent returns a composable lambda that is invoked at once; it is
                // handed the MutableState itself, not its value, so it can both read and write the
                // index.
                ParserTabsContent(tabs, selectedTab)()
            }

            // Only the selected tab's controls are composed; the else branch covers index 2 and
            // would also catch any other value.
            when (selectedTab.value) {
                // The button's click goes through DismissAndOpenBrowser, built from both
                // callbacks; the card below it only carries the privacy notice.
                0 -> {
                    // 内置教务浏览器
                    Button(
                        onClick = DismissAndOpenBrowser(onDismiss, onOpenBrowser),
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(12.dp),
                        content = OfflineParserSheetOpenBrowserContent
                    )
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                        content = OfflineParserSheetPrivacyNotice
                    )
                }
                // Pasting replaces the whole input with the clipboard's text; when the clipboard
                // holds no text, getText() returns null and the input is left as it was.
                1 -> {
                    // 文本粘贴
                    TextButton(
                        onClick = { clipboardManager.getText()?.let { textInput.value = it.text } },
                        content = OfflineParserSheetTextPasteContent
                    )
                    // Edits update textInput only; nothing is parsed until the button below is
                    // pressed, so a typed change leaves any earlier result on screen.
                    OutlinedTextField(
                        value = textInput.value,
                        onValueChange = { textInput.value = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp),
                        label = { Text("课表文本") },
                        placeholder = OfflineParserSheetTextPlaceholder,
                        textStyle = MaterialTheme.typography.bodySmall
                    )
                    // totalWeeks goes to TextParser as maxWeeks; the result, empty or not, goes
                    // through showResult.
                    Button(
                        onClick = {
                            showResult(
                                TextParser.parseScheduleText(textInput.value, maxWeeks = totalWeeks),
                                textParsed, textSelectedIds
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("解析文本") }
                    // The list appears only once a parse has succeeded, since textParsed stays
                    // null until showResult sets it.
                    textParsed.value?.let { list ->
                        // Saving imports and closes the sheet, then empties this tab's result.
                        ParsedCoursesList(
                            list = list,
                            selectedIds = textSelectedIds,
                            onToggle = { item -> ToggleTextItemSelection(item, textSelectedIds) },
                            onOverwrite = OverwriteCoursesAction(
                                list, OfflineBatchImportAndDismiss(onBatchImport, onDismiss),
                                context, ClearParsedCoursesAction(textParsed), textSelectedIds
                            ),
                            onAdd = AddCoursesAction(
                                list, OfflineBatchImportAndDismiss(onBatchImport, onDismiss),
                                context, ClearParsedCoursesAction(textParsed), textSelectedIds
                            )
                        )
                    }
                }
                else -> {
                    // HTML 粘贴
                    TextButton(
                        onClick = { clipboardManager.getText()?.let { htmlInput.value = it.text } },
                        content = OfflineParserSheetHtmlPasteContent
                    )
                    // Same pattern as the text tab, but with its own input, result and selection,
                    // so switching tabs never mixes the two.
                    OutlinedTextField(
                        value = htmlInput.value,
                        onValueChange = { htmlInput.value = it },
                        modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp),
                        label = { Text("课表 HTML 源码") },
                        placeholder = OfflineParserSheetHtmlPlaceholder,
                        textStyle = MaterialTheme.typography.bodySmall
                    )
                    Button(
                        onClick = {
                            showResult(
                                ParseCoursesAction.parsePageHtml(htmlInput.value, totalWeeks),
                                htmlParsed, htmlSelectedIds
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("解析 HTML") }
                    // Wired like the text tab's list, except that imports go through
                    // OfflineBatchImportAndDismissSecond and clearing targets htmlParsed.
                    htmlParsed.value?.let { list ->
                        ParsedCoursesList(
                            list = list,
                            selectedIds = htmlSelectedIds,
                            onToggle = { item -> ToggleHtmlItemSelection(item, htmlSelectedIds) },
                            onOverwrite = OverwriteCoursesAction(
                                list, OfflineBatchImportAndDismissSecond(onBatchImport, onDismiss),
                                context, ClearParsedCoursesAction(htmlParsed), htmlSelectedIds
                            ),
                            onAdd = AddCoursesAction(
                                list, OfflineBatchImportAndDismissSecond(onBatchImport, onDismiss),
                                context, ClearParsedCoursesAction(htmlParsed), htmlSelectedIds
                            )
                        )
                    }
                }
            }

            // The footer below sits outside the when, so restore and clear stay visible on every
            // tab.
            HorizontalDivider()
            // 恢复示例 / 清空课表
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Both buttons take weight 1f, splitting the row's width evenly after the 10.dp
                // gap.
                OutlinedButton(
                    onClick = ResetToSampleToast(onResetToSample, context),
                    modifier = Modifier.weight(1f),
                    content = OfflineParserSheetRestoreSampleContent
                )
                // Only this button overrides its content color to the error color, which the
                // icon's tint and the label both pick up.
                OutlinedButton(
                    onClick = ClearCoursesToast(onClearCourses, context),
                    modifier = Modifier.weight(1f),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = MaterialTheme.colorScheme.error),
                    content = OfflineParserSheetClearCoursesContent
                )
            }
        }
    }
}

/**
 * The parsed courses of one paste tab: 全选 / 清空 over the list, one checkbox row per course
 * (a tap on the row toggles it too), then append and overwrite, enabled while something is
 * selected.
 */
@Composable
private fun ParsedCoursesList(
    list: List<ParsedCourseItem>,
    selectedIds: MutableState<Set<String>>,
    onToggle: (ParsedCourseItem) -> (Boolean) -> Unit,
    onOverwrite: () -> Unit,
    onAdd: () -> Unit
) {
    // Index 0 is Monday and 6 is Sunday, so a course's day value of 1 to 7 maps through day - 1.
    val dayNames = arrayOf("一", "二", "三", "四", "五", "六", "日")
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Example: 12 parsed courses with 3 ticked shows 已解析 12 门，已选 3 门; both counts update as
        // the selection state changes.
        Text(
            "已解析 ${list.size} 门，已选 ${selectedIds.value.size} 门",
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium
        )
        Row {
            // Select-all and clear act only on selectedIds; the parsed list itself is unchanged.
            TextButton(onClick = SelectAllCoursesAction(list, selectedIds), content = OfflineParserSheetSelectAllContent)
            TextButton(onClick = ClearSelectedIdsAction(selectedIds), content = OfflineParserSheetClearSelectionContent)
        }
    }
    // Rows are emitted in the parser's order with no lazy list, which fits inside the scrolling
    // parent column, where a lazy list of unbounded height is not allowed.
    list.forEach { item ->
        val isChecked = item.id in selectedIds.value
        // isChecked is captured at composition; tapping the row asks onToggle for a setter and
        // calls it with the opposite value, which recomposes the row.
        Surface(
            modifier = Modifier.fillMaxWidth().clickable { onToggle(item)(!isChecked) },
            shape = RoundedCornerShape(12.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f)
        ) {
            // An out-of-range day falls back to 一: day 7 gives index 6 and 日, while day 0 or 8
            // both show 一.
            CourseItemContent(isChecked, item, selectedIds, dayNames.getOrElse(item.day - 1) { "一" })()
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Both actions stay disabled while nothing is selected, so these buttons never start an
        // import with an empty selection.
        OutlinedButton(
            onClick = onAdd,
            modifier = Modifier.weight(1f),
            enabled = selectedIds.value.isNotEmpty()
        ) { AddButtonLabel(selectedIds).invoke(this) }
        // Overwrite is the filled button and append the outlined one; each label is built from
        // selectedIds by its own helper.
        Button(
            onClick = onOverwrite,
            modifier = Modifier.weight(1f),
            enabled = selectedIds.value.isNotEmpty()
        ) { OverwriteButtonLabel(selectedIds).invoke(this) }
    }
}
