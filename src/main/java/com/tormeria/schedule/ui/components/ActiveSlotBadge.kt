package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.ui.theme.ThemeAccent

// Badge marking the slot currently in use.
internal fun activeSlotBadge(activeAccent: ThemeAccent): @Composable () -> Unit = {
    Text(
                            "使用中",
                            fontSize = 10.sp,
                            fontWeight = FontWeight.Medium,
                            color = activeAccent.dark,
                            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        )
}
