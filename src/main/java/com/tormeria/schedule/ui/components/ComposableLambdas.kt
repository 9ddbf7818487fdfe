/*
 * Adapts the Compose runtime's composable-lambda factory to a key, block, tracked argument order
 * and casts the result to the type the caller expects.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * [composableLambdaInstance] with its arguments in the lambda holders' order: the key, the
 * composable block and the tracked flag. The holders declare the function type of their
 * block, which the returned composable lambda also is.
 */
internal object ComposableLambdas {
    @Suppress("UNCHECKED_CAST")
    fun <T> instance(key: Int, block: Any, tracked: Boolean): T = composableLambdaInstance(key, tracked, block) as T
}
