package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

// Supplies the current download progress to the progress indicator.
internal fun downloadProgressProvider(downloadProgress: MutableState<Float>): () -> Float =
    { downloadProgress.value }
