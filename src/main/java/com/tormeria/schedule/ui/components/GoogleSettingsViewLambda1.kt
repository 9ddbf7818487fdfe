package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.ui.theme.anthropicMuted

internal object GoogleSettingsViewLambda1 {
    @Composable
    operator fun invoke() {
        // "重命名" is passed with a size-16 modifier and the muted color, matching the size and
        // argument pattern of the delete icon in Lambda12.
        Icon(Icons.Rounded.Edit, "重命名", Modifier.size(16.dp), anthropicMuted)
    }
}
