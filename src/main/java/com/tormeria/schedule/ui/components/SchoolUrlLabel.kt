/*
 * Field label for the default academic-system web address, in the default text style.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val SchoolUrlLabel: @Composable () -> Unit = {
    // This is a plain label with no color or size.
    Text("默认教务系统网址")
}
