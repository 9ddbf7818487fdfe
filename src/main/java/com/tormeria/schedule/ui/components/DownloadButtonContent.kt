package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Label of the download button, reflecting whether a download is running.
internal fun downloadButtonContent(isDownloadingApk: MutableState<Boolean>): @Composable RowScope.() -> Unit = {
    Text(
        if (isDownloadingApk.value) "正在下载..." else "立即下载并安装",
    )
}
