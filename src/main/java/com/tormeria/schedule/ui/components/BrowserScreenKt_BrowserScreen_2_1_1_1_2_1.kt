package com.tormeria.schedule.ui.components

import G.d0_2
import kotlin.jvm.internal.Lambda

/**
 * The value is read on each call, not captured at construction, so callers always get the current
 * progress.
 */
internal class BrowserScreenKt_BrowserScreen_2_1_1_1_2_1(private val progressDelegate: d0_2) : Lambda<Float>(0), z1.a_2 {
    override fun invoke(): Float {
        return BrowserScreenKt.`BrowserScreen$lambda$16`(this.progressDelegate)
    }
}
