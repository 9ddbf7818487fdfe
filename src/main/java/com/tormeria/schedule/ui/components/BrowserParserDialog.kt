/*
 * Hosts a full-screen in-app browser from which course data can be pulled out of the open page and
 * imported. WebContainer owns the actual WebView and reports loading, progress, title and history
 * state back through callbacks; the view itself arrives through onWebViewReady and is kept so the
 * toolbar, address bar and back key can drive it. Tapping the extract button stores
 * parseCurrentPage's result in parsedCourses, and a non-null value swaps the browser for a
 * selectable course list. Selection is tracked as a set of name_day strings, and import filters
 * the parsed list by that set, hands the result and totalWeeks to onSaveCourses, then closes the
 * dialog.
 */
package com.tormeria.schedule.ui.components

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.BookmarkAdd
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material.icons.filled.RadioButtonUnchecked
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.tormeria.schedule.model.ParsedCourseItem
import java.net.URLEncoder

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BrowserParserDialog(
    totalWeeks: Int,
    initialUrl: String = "https://www.baidu.com",
    onDismiss: () -> Unit,
    onSaveCourses: (List<ParsedCourseItem>, Int) -> Unit
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // URL handed to WebContainer. Typed navigation does not set it directly; it catches up from
    // the WebView's own url in onTitleChange, while the Home button sets it at once.
    var currentUrl by remember { mutableStateOf(initialUrl) }
    // Text shown in the address field, which can differ from currentUrl while the user edits it;
    // it is overwritten whenever the page title changes or navigation starts.
    var inputUrl by remember { mutableStateOf(initialUrl) }
    var pageTitle by remember { mutableStateOf("加载中...") }
    var isLoading by remember { mutableStateOf(false) }
    var progress by remember { mutableFloatStateOf(0f) }
    // Null until WebContainer reports its view, so every navigation call uses a safe call and does
    // nothing before then.
    var webViewInstance by remember { mutableStateOf<WebView?>(null) }
    var canGoBack by remember { mutableStateOf(false) }
    var canGoForward by remember { mutableStateOf(false) }
    // Doubles as the mode switch: null shows the browser, any list (even an empty one) shows the
    // extraction results.
    var parsedCourses by remember { mutableStateOf<List<ParsedCourseItem>?>(null) }
    // Holds "name_dayOfWeek" strings rather than course objects, so a course's selected state is
    // found by rebuilding the same string from its fields.
    var selectedIds by remember { mutableStateOf<Set<String>>(emptySet()) }

    fun navigateTo(input: String) {
        val trimmed = input.trim()
        // Blank or whitespace-only input is ignored, so the keyboard stays open and nothing loads.
        if (trimmed.isBlank()) return
        keyboardController?.hide()
        val url = when {
            trimmed.startsWith("http://") || trimmed.startsWith("https://") -> trimmed
            trimmed.contains(".") && !trimmed.contains(" ") -> "https://$trimmed"
            else -> "https://www.baidu.com/s?wd=${URLEncoder.encode(trimmed, "UTF-8")}"
        }
        // Only the field text and the WebView change here; currentUrl follows later through
        // onTitleChange.
        inputUrl = url
        webViewInstance?.loadUrl(url)
    }

    // Turning off the platform width and system-window fitting lets the dialog cover the whole
    // screen, which is why the column below adds statusBarsPadding itself.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // 內置返回键处理
        BackHandler {
            // Back is consumed in priority order: first it leaves the results list, then it steps
            // back in page history, and only when neither applies does it close the dialog.
            when {
                parsedCourses != null -> parsedCourses = null
                // Asks the WebView directly instead of reading canGoBack, so the check uses the
                // view's current history rather than the last reported flag.
                webViewInstance != null && webViewInstance!!.canGoBack() -> {
                    webViewInstance?.goBack()
                }
                else -> onDismiss()
            }
        }

        Surface(
            modifier = Modifier.fillMaxSize(),
            color = EduColors.background
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
            ) {
                // ===== 顶部工具栏 =====
                Surface(color = EduColors.surface) {
                    Column {
                        // 第一行：导航栏
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 4.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            IconButton(onClick = onDismiss) { Icon(Icons.Default.Close, "关闭", tint = EduColors.onSurface, modifier = Modifier.size(20.dp)) }
                            // Back and forward are enabled from the flags pushed by
                            // onNavigationChange, and their icons dim to 30% alpha when disabled.
                            IconButton(onClick = { webViewInstance?.goBack() }, enabled = canGoBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "后退", tint = if (canGoBack) EduColors.onSurface else EduColors.onSurface.copy(alpha = 0.3f)) }
                            IconButton(onClick = { webViewInstance?.goForward() }, enabled = canGoForward) { Icon(Icons.AutoMirrored.Filled.ArrowForward, "前进", tint = if (canGoForward) EduColors.onSurface else EduColors.onSurface.copy(alpha = 0.3f)) }
                            IconButton(onClick = { webViewInstance?.reload() }) { Icon(Icons.Default.Refresh, "刷新", tint = EduColors.onSurface, modifier = Modifier.size(20.dp)) }
                            Spacer(modifier = Modifier.weight(1f))
                            // Resets every URL-related state together so the field, WebContainer's
                            // url and the title all reflect the home page before the load reports
                            // back.
                            IconButton(onClick = { webViewInstance?.loadUrl(initialUrl); inputUrl = initialUrl; currentUrl = initialUrl; pageTitle = "加载中..." }) { Icon(Icons.Default.Home, "主页", tint = EduColors.onSurface, modifier = Modifier.size(20.dp)) }
                            // The bookmark id is the current time in milliseconds, and the title
                            // falls back to the URL when the page title is blank.
                            IconButton(onClick = {
                                val saveItem = BookmarkItem(id = System.currentTimeMillis(), title = pageTitle.ifBlank { currentUrl }, url = currentUrl)
                                BrowserBookmarkManager.add(context, saveItem)
                            }) { Icon(Icons.Default.BookmarkAdd, "收藏", tint = EduColors.primary, modifier = Modifier.size(20.dp)) }
                            // The parser receives the live WebView and current URL; whatever it
                            // returns replaces the browser view on the next recomposition.
                            IconButton(onClick = { parsedCourses = parseCurrentPage(webViewInstance, currentUrl) }) { Icon(Icons.Default.Psychology, "提取", tint = EduColors.secondary, modifier = Modifier.size(20.dp)) }
                        }

                        // 第二行：地址栏
                        OutlinedTextField(
                            value = inputUrl,
                            onValueChange = { inputUrl = it },
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 8.dp)
                                .height(44.dp),
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Go),
                            keyboardActions = KeyboardActions(onGo = { navigateTo(inputUrl) }),
                            textStyle = MaterialTheme.typography.bodySmall,
                            shape = EduShapes.medium,
                            leadingIcon = { Icon(Icons.Default.Language, null, tint = EduColors.onSurfaceVariant, modifier = Modifier.size(16.dp)) },
                            trailingIcon = {
                                if (inputUrl.isNotBlank()) {
                                    // The clear button is composed only while the field has
                                    // non-blank text, and it empties the field without touching
                                    // the loaded page.
                                    IconButton(onClick = { inputUrl = "" }, modifier = Modifier.size(32.dp)) {
                                        Icon(Icons.Default.Close, "清除", tint = EduColors.onSurfaceVariant, modifier = Modifier.size(12.dp))
                                    }
                                }
                            },
                            colors = OutlinedTextFieldDefaults.colors(
                                focusedBorderColor = EduColors.divider,
                                unfocusedBorderColor = EduColors.divider,
                                focusedContainerColor = EduColors.surfaceVariant,
                                unfocusedContainerColor = EduColors.surfaceVariant
                            )
                        )

                        // 进度条
                        if (isLoading && progress < 1f) {
                            // Shown only while loading and before progress reaches 1f, so a
                            // finished load hides the bar even if isLoading lags behind.
                            LinearProgressIndicator(
                                progress = { progress },
                                modifier = Modifier.fillMaxWidth(),
                                color = EduColors.primary,
                                trackColor = EduColors.divider
                            )
                        }
                    }
                }

                HorizontalDivider(color = EduColors.divider, thickness = 0.5.dp)

                // ===== 主内容区域 =====
                val courses = parsedCourses
                // The local copy lets the smart cast to a non-null list hold inside the lazy list
                // lambdas, which a delegated var would not allow.
                if (courses != null) {
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(EduColors.background),
                        contentPadding = PaddingValues(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        item {
                            EduSectionTitle(title = "提取到 ${courses.size} 门课程")
                            Spacer(modifier = Modifier.height(8.dp))
                        }
                        // The item key matches the selection string, so a card's key and its entry
                        // in selectedIds are the same value.
                        items(courses, key = { "${it.name}_${it.dayOfWeek}" }) { course ->
                            val checked = selectedIds.contains("${course.name}_${course.dayOfWeek}")
                            // Tapping toggles membership of this course's string: removed if it
                            // was checked, added otherwise.
                            EduCard(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = {
                                    val key = "${course.name}_${course.dayOfWeek}"
                                    selectedIds = if (checked) selectedIds - key else selectedIds + key
                                },
                                corner = 14.dp,
                                containerColor = if (checked) EduColors.surfaceVariant else EduColors.surface
                            ) {
                                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(course.name, style = MaterialTheme.typography.bodyMedium, fontWeight = FontWeight.Bold, color = EduColors.onSurface, maxLines = 1, overflow = TextOverflow.Ellipsis)
                                        Text("${course.teacher} · ${course.room}", style = MaterialTheme.typography.bodySmall, color = EduColors.onSurfaceVariant)
                                        // The last section is start plus count minus one, e.g.
                                        // startSection 3 with sectionCount 2 shows "第3-4节".
                                        Text("周${course.dayOfWeek} 第${course.startSection}-${course.startSection + course.sectionCount - 1}节", style = MaterialTheme.typography.labelSmall, color = EduColors.onSurfaceVariant)
                                    }
                                    Icon(if (checked) Icons.Filled.CheckCircle else Icons.Default.RadioButtonUnchecked, null, tint = if (checked) EduColors.primary else EduColors.onSurfaceVariant, modifier = Modifier.size(20.dp))
                                }
                            }
                        }
                        item {
                            // Decided by comparing set size with list size, so it flips to true
                            // once as many strings are selected as there are courses.
                            val allChecked = selectedIds.size == courses.size
                            // Select-all builds the full set of course strings; when everything is
                            // already selected the same button clears the set.
                            EduButton(
                                onClick = { selectedIds = if (allChecked) emptySet() else courses.map { "${it.name}_${it.dayOfWeek}" }.toSet() },
                                modifier = Modifier.fillMaxWidth(),
                                containerColor = EduColors.surfaceVariant
                            ) { Text(if (allChecked) "取消全选" else "全选课程", color = EduColors.onSurface) }
                        }
                        item {
                            // Items are filtered from the parsed list, so imported courses keep
                            // the parsed order rather than the order they were tapped.
                            // onSaveCourses runs before onDismiss, so the save callback receives
                            // the items while the dialog is still open.
                            EduButton(
                                onClick = {
                                    val selected = selectedIds.toList()
                                    val items = courses.filter { "${it.name}_${it.dayOfWeek}" in selected }
                                    onSaveCourses(items, totalWeeks)
                                    onDismiss()
                                },
                                enabled = selectedIds.isNotEmpty(),
                                modifier = Modifier.fillMaxWidth(),
                                containerColor = EduColors.primary,
                                contentColor = EduColors.onPrimary
                            ) { Text("导入选中课程（${selectedIds.size}）") }
                        }
                    }
                } else {
                    // WebContainer is composed only in browser mode and takes the remaining height
                    // through weight(1f) below the toolbar.
                    WebContainer(
                        url = currentUrl,
                        onLoadingChange = { isLoading = it },
                        onProgressChange = { progress = it },
                        onTitleChange = { pageTitle = it; currentUrl = webViewInstance?.url ?: currentUrl; inputUrl = currentUrl },
                        onNavigationChange = { back, fwd -> canGoBack = back; canGoForward = fwd },
                        onWebViewReady = { webViewInstance = it },
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                }
            }
        }
    }
}

/** The dialog's name for ParsedCourseItem.day (1 = Monday). */
private val ParsedCourseItem.dayOfWeek: Int get() = day
