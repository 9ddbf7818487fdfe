package com.tormeria.schedule.ui.components

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The lambda holders' name for [composableLambdaInstance], taking the key, the composable block
 * and the tracked flag in the holders' order. The holders declare the function type of their
 * block, which the returned composable lambda also is.
 */
internal object O {
    @Suppress("UNCHECKED_CAST")
    fun <T> a_2(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
}
