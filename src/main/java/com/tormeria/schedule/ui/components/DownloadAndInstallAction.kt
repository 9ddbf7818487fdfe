/*
 * Builds a handler that downloads the update APK in the given coroutine scope and writes its
 * progress into shared state. While a download runs, further calls do nothing. On success it
 * closes the update dialog and starts the installer. If the download fails, or the installer does
 * not start, it shows a long toast.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.network.AppUpdateManager
import com.tormeria.schedule.network.UpdateInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Starts downloading the update APK unless a download is already running, then launches the installer.
internal fun downloadAndInstallAction(
    coroutineScope: CoroutineScope,
    isDownloadingApk: MutableState<Boolean>,
    downloadProgress: MutableState<Float>,
    context: Context,
    info: UpdateInfo,
    isUpdateDialogOpen: MutableState<Boolean>,
): () -> Unit = {
    if (!isDownloadingApk.value) {
        // This is set before the coroutine launches, so a second click during the download hits
        // the guard above and is ignored.
        isDownloadingApk.value = true
        downloadProgress.value = 0f
        coroutineScope.launch {
                            val result = AppUpdateManager.downloadApk(
                                context = context,
                                downloadUrl = info.downloadUrl,
                                onProgress = { progress -> downloadProgress.value = progress }
                            )
                            // This is cleared before the result is checked, so the button works
                            // again after both success and failure.
                            isDownloadingApk.value = false
                            result.onSuccess { apkFile ->
                                isUpdateDialogOpen.value = false
                                val installStarted = AppUpdateManager.installApk(context, apkFile)
                                if (!installStarted) {
                                    Toast.makeText(
                                        context,
                                        "启动安装器失败，请检查安装未知应用权限",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }.onFailure { e ->
                                Toast.makeText(
                                    context,
                                    "下载失败: ${e.message}",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
    }
}
