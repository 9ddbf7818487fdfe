package com.tormeria.schedule.ui.components

import androidx.compose.runtime.Composable

// Intentionally empty content slot
internal val EmptyContent: @Composable () -> Unit = {
}
