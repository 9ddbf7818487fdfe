/*
 * Renders a fixed string given at construction as 11sp text. It reads no state, so its output
 * never changes.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

    internal class UrlLabel(
        private val name: String,
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            Text(
                text = name,
                fontSize = 11.sp,
            )
        }
    }
