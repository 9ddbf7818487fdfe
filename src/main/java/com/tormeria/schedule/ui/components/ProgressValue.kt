/*
 * Hands out the current load progress through a lambda, so each call reads it afresh.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableFloatState

/** 进度值 */
internal class ProgressValue(
    private val progress: MutableFloatState,
) : () -> Float {
    override fun invoke(): Float {
        return progressValue(progress)
    }
}
