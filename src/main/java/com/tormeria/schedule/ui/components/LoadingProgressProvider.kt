/*
 * Wraps a MutableFloatState as a () -> Float, so the state can be passed where a progress lambda
 * is expected; invoke delegates to progressValue.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableFloatState

/**
 * The value is read on each call, not captured at construction, so callers always get the current
 * progress.
 */
internal class LoadingProgressProvider(private val progressDelegate: MutableFloatState) : () -> Float {
    override fun invoke(): Float {
        return progressValue(this.progressDelegate)
    }
}
