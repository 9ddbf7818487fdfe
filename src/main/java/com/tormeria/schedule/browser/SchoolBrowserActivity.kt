/*
 * Hosts a WebView in which the user signs in to a school site, then turns the shown page and its
 * reachable frames into one ExtractedCoursePage and hands it on through SharedPreferences.
 * onCreate builds the address bar, the WebView and the extract button in code. Every page load
 * injects an interceptor script that keeps JSON responses inside the page. The extract button runs
 * a second script that gathers text, tables, positioned blocks and those responses.
 * onExtractionResult parses the result, adds a screenshot, stores it as JSON under one key and
 * closes the activity. consumeCoursePage later reads and removes that key, so each stored page is
 * delivered once, and a newer extraction overwrites one that was never read.
 */
package com.tormeria.schedule.browser

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tormeria.schedule.browser.model.ExtractedCoursePage
import java.io.ByteArrayOutputStream

/**
 * 教务系统登录浏览器：用户在内置 WebView 中登录并打开课表页，
 * 点击“提取课表”后，页面（含各 frame）被提取为 ExtractedCoursePage，
 * 以 JSON 暂存一次，由 MainActivity.onResume → ScheduleViewModel.checkPendingCoursePage 取走。
 */
class SchoolBrowserActivity : Activity() {

    /**
     * These are the keys and user agent shared by the writer, onExtractionResult, and the static
     * reader, plus static click entry points that forward to the activity's private actions.
     */
    companion object {
        const val EXTRA_URL = "url"
        private const val PREFS = "school_browser_prefs"
        private const val KEY_PENDING_PAGE = "pending_course_page"
        /**
         * Sent instead of the WebView's own agent while desktop mode is on, so sites that branch
         * on the agent serve their desktop layout.
         */
        private const val DESKTOP_UA =
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0 Safari/537.36"

        /**
         * 返回待处理的页面 JSON 并清除，只能取一次；没有待处理页面时返回 null。
         */
        @JvmStatic
        fun consumeCoursePage(context: Context): String? {
            // The preferences name and key must match the ones onExtractionResult writes to, or
            // nothing is ever found.
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val json = prefs.getString(KEY_PENDING_PAGE, null) ?: return null
            // commit writes synchronously, so the key is already gone when the JSON is returned,
            // and a second call gets null.
            prefs.edit().remove(KEY_PENDING_PAGE).commit()
            return json
        }

        /**
         * These handlers take the activity as an argument and only forward to it. Each one ignores
         * the clicked view.
         */
        @JvmStatic
        fun handleGoClick(activity: SchoolBrowserActivity, view: View) {
            activity.loadTypedUrl()
        }

        @JvmStatic
        fun handleToggleUaClick(activity: SchoolBrowserActivity, view: View) {
            activity.toggleUserAgent()
        }

        @JvmStatic
        fun handleCloseClick(activity: SchoolBrowserActivity, view: View) {
            activity.finish()
        }

        @JvmStatic
        fun handleExtractClick(activity: SchoolBrowserActivity, view: View) {
            activity.extractPage()
        }
    }

    /**
     * Other code can read it, but only onCreate assigns it. Because it is lateinit, reading it
     * before onCreate throws.
     */
    lateinit var webView: WebView
        private set
    private lateinit var urlInput: EditText
    private lateinit var uaButton: Button
    /**
     * onCreate fills this with the WebView's default agent before any toggle, so switching back to
     * mobile restores exactly that string. It stays empty if the settings report null.
     */
    private var mobileUserAgent: String = ""
    var isDesktopMode = false
        private set

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This field is also the address bar: loadTypedUrl loads what is typed here, and
        // onPageFinished overwrites it with each loaded URL.
        urlInput = EditText(this).apply { hint = "输入教务系统网址"; setSingleLine(true) }
        uaButton = Button(this).apply { text = "电脑版" }
        val bar = LinearLayout(this).apply {
            orientation = LinearLayout.HORIZONTAL
            addView(urlInput, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(Button(context).apply { text = "前往"; setOnClickListener(ActionClickListener(this@SchoolBrowserActivity, 0)) })
            addView(uaButton.apply { setOnClickListener(ActionClickListener(this@SchoolBrowserActivity, 1)) })
            addView(Button(context).apply { text = "关闭"; setOnClickListener(ActionClickListener(this@SchoolBrowserActivity, 2)) })
        }
        webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // The interceptor goes in both at page start and at page finish. At start it can catch
            // requests fired during loading; at finish it covers a new document that dropped the
            // earlier hook. The script's own flag turns a second run into a no-op.
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                    // 尽早挂上 XHR / fetch 拦截，收集教务接口返回的 JSON
                    view.evaluateJavascript(INTERCEPT_SCRIPT, null)
                }

                override fun onPageFinished(view: WebView, url: String?) {
                    view.evaluateJavascript(INTERCEPT_SCRIPT, null)
                    // After a redirect, the bar shows the final URL rather than what the user
                    // typed.
                    if (url != null) urlInput.setText(url)
                }
            }
        }
        // This is read before toggleUserAgent can ever change the agent.
        mobileUserAgent = webView.settings.userAgentString ?: ""
        val extractButton = Button(this).apply {
            text = "提取课表"
            setOnClickListener(ActionClickListener(this@SchoolBrowserActivity, 3))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            // Height 0 with weight 1 gives the WebView all the vertical space left over by the bar
            // and the extract button.
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(extractButton)
        })
        // A missing extra becomes an empty string, which leaves the WebView blank until the user
        // types an address.
        val startUrl = intent.getStringExtra(EXTRA_URL).orEmpty()
        urlInput.setText(startUrl)
        if (startUrl.isNotBlank()) webView.loadUrl(normalizeUrl(startUrl))
    }

    private fun normalizeUrl(raw: String): String {
        val url = raw.trim()
        return if (url.startsWith("http://") || url.startsWith("https://")) url else "https://$url"
    }

    private fun loadTypedUrl() {
        val typed = urlInput.text.toString()
        if (typed.isNotBlank()) webView.loadUrl(normalizeUrl(typed))
    }

    private fun toggleUserAgent() {
        isDesktopMode = !isDesktopMode
        // The button label names the mode that the next tap switches to.
        webView.settings.userAgentString = if (isDesktopMode) DESKTOP_UA else mobileUserAgent
        uaButton.text = if (isDesktopMode) "手机版" else "电脑版"
        // A new agent only affects later requests, so the page is fetched again under it.
        webView.reload()
    }

    private fun extractPage() {
        // The callback gets the script's return value as JSON-encoded text.
        webView.evaluateJavascript(EXTRACT_SCRIPT) { result -> onExtractionResult(result) }
    }

    /**
     * 接收提取脚本的返回值（evaluateJavascript 给出的 JSON 编码字符串），
     * 组装 ExtractedCoursePage、附上截图后暂存，然后关闭浏览器。
     */
    fun onExtractionResult(scriptResult: String?) {
        val page = try {
            // 脚本返回 JSON.stringify(page)，evaluateJavascript 再把它编码成一个 JSON 字符串
            val element = JsonParser.parseString(scriptResult ?: "null")
            // A non-primitive value is passed on as its own JSON text. If the result is null, the
            // text "null" parses to JsonNull and is not a primitive. Gson then turns "null" into a
            // null page, and the toast branch below runs. Malformed text throws and also ends up
            // as null.
            val json = if (element.isJsonPrimitive) element.asString else element.toString()
            Gson().fromJson(json, ExtractedCoursePage::class.java)
        } catch (e: Exception) {
            null
        }
        // On failure the activity stays open, so the user can navigate further and tap extract
        // again.
        if (page == null) {
            Toast.makeText(this, "页面提取失败，请稍后重试", Toast.LENGTH_SHORT).show()
            return
        }
        // Taken before finish, while the WebView still has its laid-out size. It is null when
        // capture is not possible.
        page.screenshot = captureScreenshot()
        // commit rather than apply puts the page on disk before finish, so the returning screen's
        // consumeCoursePage can find it. An earlier unread page under the same key is replaced.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_PENDING_PAGE, Gson().toJson(page)).commit()
        finish()
    }

    private fun captureScreenshot(): String? {
        val width = webView.width
        val height = webView.height
        // Before its first layout the WebView has zero size, and creating a bitmap of that size
        // would throw, so no screenshot is taken.
        if (width <= 0 || height <= 0) return null
        return try {
            // RGB_565 uses two bytes per pixel and no alpha. For a 1080×1920 view that is about 4
            // MB instead of 8 MB with ARGB_8888, before JPEG at quality 60 shrinks it.
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            webView.draw(Canvas(bitmap))
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, out)
            // NO_WRAP keeps the Base64 text on one line, with no newlines inside the stored JSON
            // field.
            Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
        } catch (e: Exception) {
            // A failure while drawing or encoding only drops the screenshot; the extraction still
            // goes ahead.
            null
        }
    }
}

/** 拦截 XHR 与 fetch 的 JSON 响应，存入 window.__wbJson（最多 20 条）。 */
private const val INTERCEPT_SCRIPT = """
(function(){
  if (window.__wbHooked) return; window.__wbHooked = true; window.__wbJson = [];
  function keep(t){ if (typeof t === 'string' && /^\s*[\[{]/.test(t) && window.__wbJson.length < 20) window.__wbJson.push(t); }
  var send = XMLHttpRequest.prototype.send;
  XMLHttpRequest.prototype.send = function(){ this.addEventListener('load', function(){ try { keep(this.responseText); } catch(e){} }); return send.apply(this, arguments); };
  if (window.fetch) { var f = window.fetch; window.fetch = function(){ return f.apply(this, arguments).then(function(r){ try { r.clone().text().then(keep); } catch(e){} return r; }); }; }
})();
"""

/** 在页面及其可访问的 frame 中提取文本、表格、带坐标的课程块和拦截到的 JSON。 */
private const val EXTRACT_SCRIPT = """
(function(){
  var page = {extractionVersion: 2, url: location.href, title: document.title, text: '', tables: [], blocks: [], rawJsonData: [], inaccessibleFrames: 0};
  var docs = [];
  function collect(win){
    try { var d = win.document; docs.push({doc: d, win: win}); } catch(e){ page.inaccessibleFrames++; return; }
    for (var i = 0; i < win.frames.length; i++) collect(win.frames[i]);
  }
  collect(window);
  var texts = [];
  docs.forEach(function(entry, frameIndex){
    var d = entry.doc, w = entry.win;
    if (d.body) texts.push(d.body.innerText || '');
    try { (w.__wbJson || []).forEach(function(j){ page.rawJsonData.push(j); }); } catch(e){}
    Array.prototype.forEach.call(d.querySelectorAll('table'), function(t){
      var rows = [];
      Array.prototype.forEach.call(t.rows, function(r){
        rows.push(Array.prototype.map.call(r.cells, function(c){ return (c.innerText || c.textContent || '').trim(); }));
      });
      if (rows.length) page.tables.push({frameIndex: frameIndex, rows: rows});
    });
    Array.prototype.forEach.call(d.querySelectorAll('td div, td span, td p, [class*=course], [class*=kb], [class*=class]'), function(el){
      var s = (el.innerText || '').trim();
      if (s.length < 2 || s.length > 200 || el.children.length > 6) return;
      var r = el.getBoundingClientRect();
      if (r.width <= 0 || r.height <= 0) return;
      page.blocks.push({frameIndex: frameIndex, tag: el.tagName, className: String(el.className || ''), text: s,
        x: r.left, y: r.top, width: r.width, height: r.height, day: 0, startSection: 0, sectionCount: 0});
    });
  });
  page.text = texts.join('\n');
  return JSON.stringify(page);
})();
"""
