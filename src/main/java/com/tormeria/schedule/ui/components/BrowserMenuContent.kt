/*
 * Builds the dropdown menu of an in-app WebView browser as a class implementing the composable
 * ColumnScope content function type, so an instance can be passed where a menu content lambda is
 * expected. It holds the caller's MutableState objects for menu expansion, URL editing, typed
 * input, current URL and the WebView, and hands them unchanged to navigateTo together with a
 * target address. Every item first passes false to setMenuExpanded and then performs its action,
 * so the menu is collapsed even when the action fails.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.Toast
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Items of the browser's overflow menu; each one closes the menu before acting. */
class BrowserMenuContent(
    private val keyboardController: SoftwareKeyboardController?,
    private val isMenuExpanded: MutableState<Boolean>,
    private val isEditingUrl: MutableState<Boolean>,
    private val inputUrl: MutableState<String>,
    private val currentUrl: MutableState<String>,
    private val webViewInstance: MutableState<WebView?>,
    private val clipboardManager: ClipboardManager,
    private val context: Context
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        // The first two items navigate to fixed addresses, routed through navigateTo exactly like
        // typed input.
        DropdownMenuItem(
            text = { Text("网上办事大厅") },
            onClick = {
                setMenuExpanded(isMenuExpanded, false)
                navigateTo(keyboardController, isEditingUrl, inputUrl, currentUrl, webViewInstance, "https://ehall.campus.example")
            }
        )

        DropdownMenuItem(
            text = { Text("教务系统") },
            onClick = {
                setMenuExpanded(isMenuExpanded, false)
                navigateTo(keyboardController, isEditingUrl, inputUrl, currentUrl, webViewInstance, "https://jwxt.campus.example")
            }
        )

        // Clipboard text is trimmed, and a null clipboard or non-text content becomes an empty
        // string; for example, a clipboard holding only spaces trims to blank and shows a short
        // toast instead of calling navigateTo.
        DropdownMenuItem(
            text = { Text("粘贴网址并访问") },
            onClick = {
                setMenuExpanded(isMenuExpanded, false)
                val pastedUrl = clipboardManager.getText()?.text?.trim() ?: ""
                if (pastedUrl.isNotBlank()) {
                    navigateTo(keyboardController, isEditingUrl, inputUrl, currentUrl, webViewInstance, pastedUrl)
                } else {
                    Toast.makeText(context, "剪贴板为空", Toast.LENGTH_SHORT).show()
                }
            }
        )

        HorizontalDivider()

        // Reads the address through getCurrentUrl on the shared state, not from the WebView.
        DropdownMenuItem(
            text = { Text("在系统浏览器中打开") },
            onClick = {
                setMenuExpanded(isMenuExpanded, false)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getCurrentUrl(currentUrl)))
                    // If no installed app can handle ACTION_VIEW for the URI, startActivity throws
                    // ActivityNotFoundException, and the catch-all turns that or any other
                    // exception into a short toast instead of crashing.
                    context.startActivity(intent)
                } catch (_: Exception) {
                    Toast.makeText(context, "无法启动系统浏览器", Toast.LENGTH_SHORT).show()
                }
            }
        )

        // The dividers split the menu into three groups: the fixed and pasted addresses, opening
        // the page externally, and the last two fixed addresses.
        HorizontalDivider()

        DropdownMenuItem(
            text = { Text("百度") },
            onClick = {
                setMenuExpanded(isMenuExpanded, false)
                navigateTo(keyboardController, isEditingUrl, inputUrl, currentUrl, webViewInstance, "https://www.baidu.com")
            }
        )

        DropdownMenuItem(
            text = { Text("必应") },
            onClick = {
                setMenuExpanded(isMenuExpanded, false)
                navigateTo(keyboardController, isEditingUrl, inputUrl, currentUrl, webViewInstance, "https://cn.bing.com")
            }
        )
    }
}
