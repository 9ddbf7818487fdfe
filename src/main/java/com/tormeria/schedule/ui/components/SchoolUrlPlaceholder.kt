/*
 * Hint inside the school address field, showing the form of address a user should type.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SchoolUrlPlaceholder: @Composable () -> Unit = {
    // The address is display text only; nothing in this lambda reads it as a setting value.
    Text("如: https://jwxt.example.edu.cn")
}
