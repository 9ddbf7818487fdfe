/*
 * Shows a full-screen in-app web browser in Compose, lets the user open a timetable page, then
 * turns that page's HTML into course entries the user can pick and hand back to the caller.
 * BrowserScreen keeps all UI state in remembered Compose state. The WebView built in the
 * AndroidView factory writes loading, URL, title and progress back into that state through its
 * clients, and the toolbar and menu act on the stored WebView instance. The import button reads
 * the live DOM with evaluateJavascript and passes it through parseCourseHtml; a non-null
 * parsedCourses list then switches the screen to a selection overlay whose confirm button calls
 * onSaveCourses and then onDismiss.
 */
package com.tormeria.schedule.ui.components

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson
import com.tormeria.schedule.data.local.CourseEntity
import com.tormeria.schedule.parser.TimetableParser
import com.tormeria.schedule.ui.theme.googleBlue
import java.net.URLEncoder

/**
 * User agent sent while desktop mode is on, both when the WebView is created and when the menu
 * toggles it. It is always paired with wide viewport, overview mode and zoom controls.
 */
const val CHROME_DESKTOP_UA =
    "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Safari/537.36"

/**
 * Default user agent, because isDesktopMode starts false, so a freshly opened screen always
 * identifies as a mobile browser.
 */
const val CHROME_MOBILE_UA =
    "Mozilla/5.0 (Linux; Android 14; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/128.0.0.0 Mobile Safari/537.36"

/**
 * totalWeeks is only forwarded to parseCourseHtml. initialUrl seeds remembered state once, so a
 * different initialUrl passed after the first composition does not reload the page.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun BrowserScreen(
    totalWeeks: Int,
    initialUrl: String = "https://ehall.nwafu.edu.cn",
    onDismiss: () -> Unit,
    onSaveCourses: (List<CourseEntity>, Boolean) -> Unit,
) {
    val context = LocalContext.current
    val keyboardController = LocalSoftwareKeyboardController.current
    val clipboardManager = LocalClipboardManager.current
    // currentUrl is the page the WebView reports or was last told to load, while inputUrl is the
    // editable text. They differ only while editing and are re-synced whenever editing starts or
    // is cancelled and on every finished page load.
    var currentUrl by remember { mutableStateOf(initialUrl) }
    // Fallback title shown until the page reports a non-blank title.
    var pageTitle by remember { mutableStateOf("教务系统浏览器") }
    var inputUrl by remember { mutableStateOf(initialUrl) }
    var isEditingUrl by remember { mutableStateOf(false) }
    // Stays null until the AndroidView factory runs, so every toolbar and menu action goes through
    // ?. and does nothing before then.
    var webViewInstance by remember { mutableStateOf<WebView?>(null) }
    var isDesktopMode by remember { mutableStateOf(false) }
    var isLoading by remember { mutableStateOf(false) }
    var isMenuExpanded by remember { mutableStateOf(false) }
    var progress by remember { mutableFloatStateOf(0f) }
    var canGoBack by remember { mutableStateOf(false) }
    var canGoForward by remember { mutableStateOf(false) }
    // Null means the browser is showing; a non-null list shows the selection overlay. The import
    // button only ever sets a non-empty list here.
    var parsedCourses by remember { mutableStateOf<List<CourseEntity>?>(null) }
    // Selection is keyed by each course's toString(), so two courses whose strings are equal share
    // one checkbox state and are saved or dropped together.
    var selectedIds by remember { mutableStateOf<Set<String>>(emptySet()) }

    // Input without a scheme is opened as a domain when it has a dot and no spaces,
    // otherwise it is sent to a search engine.
    fun navigateTo(input: String) {
        var url = input.trim()
        // Blank or whitespace-only input is ignored, and the keyboard and edit mode stay as they
        // were.
        if (url.isBlank()) return
        keyboardController?.hide()
        isEditingUrl = false
        if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) {
            val looksLikeDomain = url.contains(".") && !url.contains(" ")
            url = if (looksLikeDomain) {
                "https://$url"
            } else {
                // URLEncoder turns spaces into plus signs and non-ASCII characters into UTF-8
                // percent escapes, so math 101 becomes the query math+101.
                val query = URLEncoder.encode(url, "UTF-8")
                "https://www.baidu.com/s?wd=$query"
            }
        }
        // Both URLs are updated before loading. If the WebView does not exist yet, the factory's
        // loadUrl(currentUrl) picks up this value instead.
        inputUrl = url
        currentUrl = url
        if (webViewInstance != null) webViewInstance?.loadUrl(url)
    }

    // Back unwinds in a fixed order: close the course overlay, then step back in page history,
    // then leave the screen. The overlay therefore never closes the whole browser in one press.
    BackHandler {
        if (parsedCourses != null) {
            parsedCourses = null
        } else if (webViewInstance?.canGoBack() == true) {
            webViewInstance?.goBack()
        } else {
            onDismiss()
        }
    }

    Surface(
        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colorScheme.background,
    ) {
        // statusBarsPadding keeps the toolbar below the system status bar, because the Surface
        // fills the whole screen.
        Column(Modifier.fillMaxSize().statusBarsPadding()) {
            Surface(
                color = MaterialTheme.colorScheme.surface,
                tonalElevation = 2.dp,
                shadowElevation = 1.dp,
            ) {
                Column {
                    Row(
                        Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // In edit mode the title block is replaced by a text field of the same
                        // weight, so the action buttons keep their place.
                        if (isEditingUrl) {
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .height(34.dp)
                                    .background(MaterialTheme.colorScheme.primaryContainer, RoundedCornerShape(14.dp))
                                    .padding(horizontal = 2.dp, vertical = 1.dp),
                                contentAlignment = Alignment.CenterStart,
                            ) {
                                // The Go action on the keyboard submits the typed text through
                                // navigateTo, which also hides the keyboard and leaves edit mode.
                                BasicTextField(
                                    value = inputUrl,
                                    onValueChange = { inputUrl = it },
                                    modifier = Modifier.fillMaxSize(),
                                    textStyle = MaterialTheme.typography.bodyMedium.copy(
                                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                                    ),
                                    singleLine = true,
                                    keyboardOptions = KeyboardOptions(
                                        keyboardType = KeyboardType.Uri,
                                        imeAction = ImeAction.Go,
                                    ),
                                    keyboardActions = KeyboardActions(
                                        onGo = { navigateTo(inputUrl) },
                                    ),
                                    decorationBox = { innerTextField ->
                                        Box(
                                            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, end = 8.dp),
                                            contentAlignment = Alignment.CenterStart,
                                        ) {
                                            innerTextField()
                                        }
                                    },
                                )
                            }
                        } else {
                            // Tapping the title area enters edit mode with the field prefilled
                            // from the current URL.
                            Column(
                                Modifier
                                    .weight(1f)
                                    .padding(start = 8.dp)
                                    .clickable {
                                        inputUrl = currentUrl
                                        isEditingUrl = true
                                    },
                            ) {
                                // Shows the fallback title if pageTitle is ever blank, even though
                                // onReceivedTitle keeps the old title on blank input.
                                Text(
                                    pageTitle.ifBlank { "教务系统浏览器" },
                                    style = MaterialTheme.typography.titleSmall,
                                    color = MaterialTheme.colorScheme.onSurface,
                                )
                                // While a load is running, the subtitle shows a loading label
                                // instead of the URL.
                                Text(
                                    if (isLoading) "加载中..." else currentUrl,
                                    style = MaterialTheme.typography.bodySmall,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    maxLines = 1,
                                )
                            }
                        }
                        Row {
                            // Both branches reset inputUrl to currentUrl, so cancelling edit mode
                            // discards whatever was typed.
                            IconButton(onClick = {
                                if (isEditingUrl) {
                                    isEditingUrl = false
                                    inputUrl = currentUrl
                                } else {
                                    isEditingUrl = true
                                    inputUrl = currentUrl
                                }
                            }) {
                                Icon(Icons.Default.Edit, contentDescription = "编辑网址")
                            }
                            // One button with two roles: while editing it submits the typed URL,
                            // otherwise it reloads the current page.
                            IconButton(onClick = {
                                if (isEditingUrl) {
                                    navigateTo(inputUrl)
                                } else {
                                    webViewInstance?.reload()
                                }
                            }) {
                                Icon(if (isEditingUrl) Icons.Default.Done else Icons.Default.Refresh, contentDescription = if (isEditingUrl) "前往" else "刷新")
                            }
                            IconButton(onClick = { isMenuExpanded = true }) {
                                Icon(Icons.Default.MoreVert, contentDescription = "更多")
                            }
                            DropdownMenu(expanded = isMenuExpanded, onDismissRequest = { isMenuExpanded = false }) {
                                DropdownMenuItem(
                                    text = { Text("返回上一页") },
                                    onClick = {
                                        isMenuExpanded = false
                                        webViewInstance?.goBack()
                                    },
                                )
                                DropdownMenuItem(
                                    text = { Text("前进") },
                                    onClick = {
                                        isMenuExpanded = false
                                        webViewInstance?.goForward()
                                    },
                                )
                                Divider()
                                DropdownMenuItem(
                                    text = { Text("复制网址") },
                                    onClick = {
                                        isMenuExpanded = false
                                        clipboardManager.setText(AnnotatedString(currentUrl))
                                        Toast.makeText(context, "已复制网址", Toast.LENGTH_SHORT).show()
                                    },
                                )
                                // The next value is computed once and used both for the state and
                                // for the live WebView settings. The reload makes the page request
                                // again with the new user agent. The factory reads isDesktopMode
                                // only at creation, so this handler is the only place later
                                // changes reach the WebView.
                                DropdownMenuItem(
                                    text = { Text(if (isDesktopMode) "电脑模式：开" else "电脑模式：关") },
                                    onClick = {
                                        isMenuExpanded = false
                                        val nextDesktop = !isDesktopMode
                                        isDesktopMode = nextDesktop
                                        webViewInstance?.settings?.apply {
                                            userAgentString = if (nextDesktop) CHROME_DESKTOP_UA else CHROME_MOBILE_UA
                                            useWideViewPort = nextDesktop
                                            loadWithOverviewMode = nextDesktop
                                            builtInZoomControls = nextDesktop
                                            displayZoomControls = nextDesktop
                                        }
                                        webViewInstance?.reload()
                                    },
                                )
                                DropdownMenuItem(
                                    text = { Text("在系统浏览器打开") },
                                    enabled = false,
                                    onClick = { },
                                )
                                Divider()
                                DropdownMenuItem(text = { Text("前往网址...") }, onClick = {
                                    isMenuExpanded = false
                                    inputUrl = currentUrl
                                    isEditingUrl = true
                                })
                                Divider()
                                DropdownMenuItem(
                                    text = { Text("设置相关") },
                                    enabled = false,
                                    onClick = { },
                                )
                            }
                            // This button only closes the browser and imports nothing.
                            Button(
                                onClick = { onDismiss() },
                                colors = ButtonDefaults.buttonColors(
                                    containerColor = googleBlue,
                                    contentColor = Color.White,
                                ),
                            ) {
                                Text("教务")
                            }
                        }
                    }

                    // The 3dp spacer matches the progress bar's height, so the web content does
                    // not shift when loading starts or stops.
                    if (isLoading) {
                        LinearProgressIndicator(
                            progress = { progress },
                            modifier = Modifier.fillMaxWidth().height(3.dp),
                        )
                    } else {
                        Spacer(Modifier.height(3.dp))
                    }
                }
            }

            // weight(1f) gives the WebView and the import button all the height left below the
            // toolbar.
            Box(Modifier.fillMaxWidth().weight(1f)) {
                AndroidView(
                    factory = { ctx ->
                        WebView(ctx).apply {
                            // JavaScript must be on for the import button's evaluateJavascript
                            // call to run. DOM storage and the database are enabled for pages that
                            // keep state in the browser.
                            settings.apply {
                                javaScriptEnabled = true
                                domStorageEnabled = true
                                databaseEnabled = true
                                cacheMode = WebSettings.LOAD_DEFAULT
                                loadWithOverviewMode = isDesktopMode
                                useWideViewPort = isDesktopMode
                                setSupportZoom(true)
                                builtInZoomControls = isDesktopMode
                                displayZoomControls = isDesktopMode
                                // Compatibility mode lets an HTTPS page load some HTTP
                                // subresources instead of blocking all of them.
                                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                                userAgentString = if (isDesktopMode) CHROME_DESKTOP_UA else CHROME_MOBILE_UA
                            }
                            webViewClient = object : WebViewClient() {
                                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                                    isLoading = true
                                }

                                // The reported URL replaces both currentUrl and inputUrl, so
                                // redirects show their final address; a null URL becomes an empty
                                // string.
                                override fun onPageFinished(view: WebView?, url: String?) {
                                    isLoading = false
                                    currentUrl = url.orEmpty()
                                    inputUrl = url.orEmpty()
                                    canGoBack = view?.canGoBack() == true
                                    canGoForward = view?.canGoForward() == true
                                }
                            }
                            webChromeClient = object : WebChromeClient() {
                                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                                    // WebView reports progress as 0 to 100, and the indicator
                                    // wants 0 to 1, so 45 becomes 0.45.
                                    progress = newProgress.toFloat() / 100f
                                }

                                override fun onReceivedTitle(view: WebView?, title: String?) {
                                    // A null or blank title keeps the previous title instead of
                                    // clearing it.
                                    pageTitle = title.orEmpty().ifBlank { pageTitle }
                                }
                            }
                            // Loads currentUrl rather than initialUrl, so a navigateTo issued
                            // before the WebView existed is honoured.
                            loadUrl(currentUrl)
                            // Storing the instance in state recomposes the screen, so toolbar
                            // actions start reaching this WebView.
                            webViewInstance = this
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                    // Closing the screen destroys the WebView, so its page and scripts stop with it.
                    onRelease = { it.destroy() },
                )
                ExtendedFloatingActionButton(
                    text = { Text("导入课表") },
                    icon = { Icon(Icons.Default.Add, contentDescription = null) },
                    onClick = {
                        val view = webViewInstance
                        if (view == null) {
                            Toast.makeText(context, "页面尚未加载", Toast.LENGTH_SHORT).show()
                        } else {
                            // The callback receives the script result encoded as a JSON value,
                            // here a quoted string of the whole document's HTML, which
                            // parseCourseHtml decodes.
                            view.evaluateJavascript("document.documentElement.outerHTML") { html ->
                                val courses = parseCourseHtml(html, totalWeeks)
                                if (courses.isEmpty()) {
                                    Toast.makeText(context, "未识别到课程", Toast.LENGTH_SHORT).show()
                                } else {
                                    // Every recognised course starts selected, so confirming right
                                    // away imports them all.
                                    selectedIds = courses.map { it.toString() }.toSet()
                                    parsedCourses = courses
                                }
                            }
                        }
                    },
                    modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 20.dp),
                    shape = RoundedCornerShape(16.dp),
                    containerColor = googleBlue,
                    contentColor = Color.White,
                    elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 6.dp),
                )
            }
        }

        // The overlay comes after the browser Column inside the same Surface, so it is drawn on
        // top and covers the page while the WebView stays alive underneath.
        if (parsedCourses != null) {
            // parsedCourses is read once into a local, so the list and the buttons below all work
            // on the same snapshot.
            val courses = parsedCourses!!
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = MaterialTheme.colorScheme.surface,
            ) {
                Column(Modifier.fillMaxSize().padding(16.dp)) {
                    Text("识别到 ${courses.size} 门课程", style = MaterialTheme.typography.titleMedium)
                    LazyColumn(Modifier.weight(1f)) {
                        // One row per parsed course, showing only its name next to a checkbox
                        // bound to its toString() key.
                        items(courses) { course ->
                            val key = course.toString()
                            Row(
                                Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Checkbox(
                                    checked = key in selectedIds,
                                    onCheckedChange = { checked ->
                                        selectedIds = if (checked) selectedIds + key else selectedIds - key
                                    },
                                )
                                Text(course.name)
                            }
                        }
                    }
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                        // Cancelling only clears the list: the page, its history and any later
                        // import stay available.
                        TextButton(onClick = { parsedCourses = null }) {
                            Text("取消")
                        }
                        // Only checked courses are passed on, with the Boolean argument fixed to
                        // true. The screen then closes, so one confirmed import ends the browser
                        // session.
                        Button(onClick = {
                            onSaveCourses(courses.filter { it.toString() in selectedIds }, true)
                            Toast.makeText(context, "已导入课程", Toast.LENGTH_SHORT).show()
                            onDismiss()
                        }) {
                            Text("导入")
                        }
                    }
                }
            }
        }
    }
}

/**
 * Parses what the import button's evaluateJavascript callback receives: the page's outerHTML as a
 * JSON string literal, or the text null when the script returned nothing. The literal is unquoted
 * with Gson, as ExtractHtmlAction does, and the HTML goes to TimetableParser. A test can call this,
 * or the WebView's recorded script callback, with the HTML a page would return.
 */
internal fun parseCourseHtml(html: String?, totalWeeks: Int): List<CourseEntity> {
    // Returns no courses both for a null callback value and for the literal text null, so those
    // inputs never reach Gson or the parser.
    if (html == null || html == "null") return emptyList()
    // Gson decodes the JSON string literal into raw HTML, undoing the quoting and escapes.
    // TimetableParser then builds the courses from that HTML using totalWeeks.
    return TimetableParser.parse(Gson().fromJson(html, String::class.java), totalWeeks)
}
