/*
 * Renders the address bar's edit and go buttons and connects their clicks to screen state owned by
 * the caller. The row class only holds the state objects and the keyboard controller it is given.
 * Its invoke builds two click-handler objects, keeps them across recompositions with remember, and
 * gives each to an IconButton together with an icon lambda from one shared holder. The edit
 * handler needs only the editing flag, while the go handler is handed the input text, the current
 * URL, the editing flag, the WebView slot and the keyboard controller.
 */
package com.tormeria.schedule.ui.components

import android.webkit.WebView
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Composable body for a row with two buttons: one switches to URL editing, the other loads the
 * typed URL. It captures state delegates so the button handlers can read and write screen state.
 */
internal class UrlEditAndGoButtons(private val keyboardController: SoftwareKeyboardController?, private val isEditingUrlDelegate: MutableState<Boolean>, private val inputUrlDelegate: MutableState<String>, private val currentUrlDelegate: MutableState<String>, private val webViewInstanceDelegate: MutableState<WebView?>) {
    @Composable
    operator fun invoke() {
        Row {
            // The edit handler reads only isEditingUrlDelegate, so it is built once and the stored
            // instance is reused after that.
            val editStateAction = remember { StartUrlEditAction(isEditingUrlDelegate) }
            // The single static holder means the icon lambdas are allocated once for the process,
            // not again on every recomposition.
            val icons = UrlButtonIcons.INSTANCE
            IconButton(editStateAction, content = icons.editIcon)
            // The load handler captures keyboardController as well as the delegates. It is rebuilt
            // when that controller changes so a stale controller is never used. Changes to the
            // delegates alone do not rebuild it.
            val loadUrlAction = remember(keyboardController) {
                SubmitCurrentInputAction(inputUrlDelegate, keyboardController, isEditingUrlDelegate, currentUrlDelegate, webViewInstanceDelegate)
            }
            IconButton(loadUrlAction, content = icons.goIcon)
        }
    }
}

/**
 * Click handler of the edit button: it switches the address bar to URL editing.
 */
internal class StartUrlEditAction(private val isEditingUrlDelegate: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setEditingUrl(this.isEditingUrlDelegate, true)
    }
}

/**
 * The two IconButton icons of the row above: edit the address, and go to the typed one.
 */
internal class UrlButtonIcons {
    /**
     * The content description is the button's accessibility label, and UI tests can find the
     * button by it.
     */
    val editIcon: @Composable () -> Unit = { Icon(Icons.Rounded.Edit, contentDescription = "编辑网址") }
    val goIcon: @Composable () -> Unit = browserGoIcon

    companion object {
        /**
         * JvmField exposes INSTANCE to Java callers as a plain static field with no getter.
         */
        @JvmField
        val INSTANCE = UrlButtonIcons()
    }
}
