/*
 * A fixed composable that shows an example endpoint address as plain text.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val AiEndpointPlaceholder: @Composable () -> Unit = {
    // This endpoint is display text only; nothing here sends requests to it or stores it.
    Text("https://functions.example/api/parse-timetable")
}
