/*
 * Renders a compact button that runs an app update check in the caller's coroutine scope and
 * reports the outcome through shared state. A click starts a check only when none is running. The
 * flag set at the start blocks repeat launches and swaps the label for a spinner until the result
 * arrives. On success the returned info is stored and the update dialog is opened; on failure only
 * a short toast appears.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.network.AppUpdateManager
import com.tormeria.schedule.network.UpdateInfo
import com.tormeria.schedule.ui.theme.ThemeAccent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun CheckUpdateButton(
    activeAccent: ThemeAccent, 
    coroutineScope: CoroutineScope, 
    isCheckingUpdate: MutableState<Boolean>, 
    context: Context, 
    updateInfo: MutableState<UpdateInfo?>, 
    isUpdateDialogOpen: MutableState<Boolean>
) {
    Button(
                        onClick = {
                            if (!isCheckingUpdate.value) {
                                isCheckingUpdate.value = true
                                coroutineScope.launch {
                                    val result = AppUpdateManager.checkUpdate(context)
                                    // Cleared before the result is handled, so the spinner stops
                                    // on both success and failure.
                                    isCheckingUpdate.value = false
                                    result.onSuccess { info ->
                                        updateInfo.value = info
                                        isUpdateDialogOpen.value = true
                                    }.onFailure { e ->
                                        Toast.makeText(context, "检查更新失败，请稍后重试", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = activeAccent.primary),
                        shape = RoundedCornerShape(10),
                        contentPadding = PaddingValues(horizontal = 14.dp, vertical = 6.dp)
                    ) {
                        // A 14dp white spinner with a thin stroke keeps the button about the same
                        // size as its text label.
                        if (isCheckingUpdate.value) {
                            CircularProgressIndicator(modifier = Modifier.size(14.dp), color = Color.White, strokeWidth = 2.dp)
                        } else {
                            Text("检查更新", fontSize = 12.sp, fontWeight = FontWeight.Medium)
                        }
                    }
}
