/*
 * Renders a save icon button that sends the current endpoint text to the update callback and
 * confirms the save with a short toast.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Save
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.ui.theme.ThemeAccent

@Composable
fun AiEndpointSaveButton(
    onUpdateAiApiEndpoint: (String) -> Unit,
    context: Context,
    aiEndpointInput: MutableState<String>,
    activeAccent: ThemeAccent
) {
    IconButton(
        onClick = {
            onUpdateAiApiEndpoint(aiEndpointInput.value)
            Toast.makeText(context, "已保存云函数地址", Toast.LENGTH_SHORT).show()
        }
    ) {
        Icon(Icons.Rounded.Save, "保存", tint = activeAccent.primary)
    }
}
