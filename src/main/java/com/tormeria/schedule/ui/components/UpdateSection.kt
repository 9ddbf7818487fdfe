/*
 * Renders the settings row for checking app updates, plus the update dialog once a check has
 * filled updateInfo and opened it. All state lives in remembered values created here and passed by
 * reference to the check button and the action builders, which change them. When a newer version
 * exists, the dialog offers download and install with a progress bar. Otherwise it shows a single
 * acknowledge button.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.network.UpdateInfo
import com.tormeria.schedule.ui.theme.ThemeAccent
import com.tormeria.schedule.ui.theme.ThemeAccents
import com.tormeria.schedule.ui.theme.anthropicMuted

/**
 * 设置页的“检查应用新版本”一栏：当前版本、检查更新按钮，以及带更新日志和下载进度的更新对话框。
 */
@Composable
fun UpdateSection(activeAccent: ThemeAccent = ThemeAccents.first()) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val currentVersionName = remember {
        // Any failure reading the package info, or a null versionName, falls back to an empty
        // string. remember keeps this value for as long as the section stays composed.
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull() ?: ""
    }
    val isCheckingUpdate = remember { mutableStateOf(false) }
    val updateInfo = remember { mutableStateOf<UpdateInfo?>(null) }
    val isUpdateDialogOpen = remember { mutableStateOf(false) }
    val isDownloadingApk = remember { mutableStateOf(false) }
    // Progress is a fraction from 0 to 1. The label below multiplies it by 100 and truncates, so
    // 0.456 shows as 45%.
    val downloadProgress = remember { mutableStateOf(0f) }

    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        SystemUpdateIcon(activeAccent)
        Spacer(Modifier.width(12.dp))
        Column(modifier = Modifier.weight(1f)) {
            CheckUpdateTitle()
            CurrentVersionText(currentVersionName)
        }
        CheckUpdateButton(activeAccent, coroutineScope, isCheckingUpdate, context, updateInfo, isUpdateDialogOpen)
    }

    val info = updateInfo.value
    // The dialog needs both the open flag and a non-null result. info is copied to a local so the
    // smart cast holds inside the dialog's lambdas.
    if (isUpdateDialogOpen.value && info != null) {
        AlertDialog(
            onDismissRequest = updateDialogDismissAction(isUpdateDialogOpen),
            confirmButton = {
                if (info.hasUpdate) {
                    // The button is disabled while a download runs, so repeated taps cannot start
                    // a second one.
                    Button(
                        onClick = downloadAndInstallAction(coroutineScope, isDownloadingApk, downloadProgress, context, info, isUpdateDialogOpen),
                        enabled = !isDownloadingApk.value,
                        colors = ButtonDefaults.buttonColors(containerColor = activeAccent.primary),
                        content = downloadButtonContent(isDownloadingApk),
                    )
                } else {
                    // Acknowledge and remind-later use different handlers,
                    // updateDialogCancelAction and updateDialogDismissAction, though both receive
                    // only the open flag.
                    TextButton(onClick = updateDialogCancelAction(isUpdateDialogOpen), content = UpdateAcknowledgeLabel)
                }
            },
            dismissButton = {
                if (info.hasUpdate) {
                    // Shown only when an update exists. In the up-to-date case, the dialog has
                    // just the acknowledge button.
                    TextButton(onClick = updateDialogDismissAction(isUpdateDialogOpen), content = UpdateRemindLaterLabel)
                }
            },
            title = {
                Text(if (info.hasUpdate) "发现新版本 v${info.latestVersionName}" else "已是最新版本")
            },
            text = {
                if (info.hasUpdate) {
                    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                        // The size suffix is added only when fileSizeMb is positive, formatted to
                        // one decimal: 12.34 gives " · 安装包 12.3 MB".
                        Text(
                            text = "当前版本 v${info.currentVersionName}" +
                                if (info.fileSizeMb > 0) " · 安装包 %.1f MB".format(info.fileSizeMb) else "",
                            color = anthropicMuted,
                            fontSize = 12.sp,
                        )
                        // The changelog area grows up to 240 dp, then scrolls inside itself rather
                        // than making the dialog taller.
                        Surface(
                            shape = RoundedCornerShape(8.dp),
                            color = activeAccent.light,
                            modifier = Modifier.fillMaxWidth().heightIn(max = 240.dp).verticalScroll(rememberScrollState()),
                            content = changelogContent(info),
                        )
                        // The progress bar and percentage appear only while isDownloadingApk is
                        // true.
                        if (isDownloadingApk.value) {
                            LinearProgressIndicator(
                                progress = downloadProgressProvider(downloadProgress),
                                modifier = Modifier.fillMaxWidth(),
                                color = activeAccent.primary,
                            )
                            Text("${(downloadProgress.value * 100).toInt()}%", color = anthropicMuted, fontSize = 11.5.sp)
                        }
                    }
                } else {
                    Text("当前版本 v${info.currentVersionName} 已是最新版本", fontSize = 13.sp)
                }
            },
        )
    }
}
