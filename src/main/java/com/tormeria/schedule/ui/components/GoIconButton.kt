/*
 * A search button that, when tapped, navigates the shared WebView to the text in the URL input,
 * passing the keyboard controller along to the navigation helper.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController

/** 导航图标按钮 */
internal class GoIconButton(
    private val keyboardController: SoftwareKeyboardController?,
    private val inputUrl: MutableState<String>,
    private val webViewRef: MutableState<WebView?>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The action is rebuilt only when the keyboard controller changes. It holds the state
        // holders rather than their values, so the latest URL text and WebView are read at click
        // time.
        val onGo = remember(keyboardController) {
            NavigateAction(inputUrl, keyboardController, webViewRef)
        }
        IconButton(
            onClick = onGo,
            content = { Icon(imageVector = Icons.Filled.Search, contentDescription = null) },
        )
    }
}
