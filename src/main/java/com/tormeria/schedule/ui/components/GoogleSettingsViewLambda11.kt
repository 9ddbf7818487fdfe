package com.tormeria.schedule.ui.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val GoogleSettingsViewLambda11: @Composable () -> Unit = {
    // The label color is the colour scheme's error colour. Lambda12 and
    // Lambda14 use the same value for the delete icon.
    Text("清空当前课表课程", color = MaterialTheme.colorScheme.error)
}
