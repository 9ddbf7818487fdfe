package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.network.UpdateInfo
import com.tormeria.schedule.ui.theme.anthropicCharcoal

// Shows the changelog of the available update.
internal fun changelogContent(info: UpdateInfo): @Composable () -> Unit = {
    Text(
                        text = info.changelog,
                        modifier = Modifier.padding(10.dp),
                        color = anthropicCharcoal,
                        fontSize = 12.sp,
                    )
}
