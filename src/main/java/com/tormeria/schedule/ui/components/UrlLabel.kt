package com.tormeria.schedule.ui.components

import E.L4
import androidx.compose.runtime.Composable

    internal class UrlLabel(
        private val name: String,
    ) : @Composable () -> Unit {
        @Composable
        override fun invoke() {
            // Shows the name passed in, without changing it.
            L4.b(
                text = name,
                fontSize = a.a_2.t(11),
            )
        }
    }
