/*
 * Renders the plain total-weeks label, which callers draw with TotalWeeksLabel.INSTANCE() through
 * the operator invoke.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class TotalWeeksLabel {
    @Composable
    operator fun invoke() {
        Text("总周数")
    }

    companion object {
        @JvmField
        val INSTANCE = TotalWeeksLabel()
    }
}
