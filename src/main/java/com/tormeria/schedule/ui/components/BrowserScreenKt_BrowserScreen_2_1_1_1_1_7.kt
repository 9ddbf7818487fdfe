package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DesktopWindows
import androidx.compose.material.icons.rounded.PhoneAndroid
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.ui.theme.googleBlue

/**
 * Icon for the UA toggle. It shows a desktop shape in desktop mode and a phone shape otherwise.
 */
internal class BrowserScreenKt_BrowserScreen_2_1_1_1_1_7(private val isDesktopModeDelegate: MutableState<Boolean>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val icon = if (this.isDesktopModeDelegate.value) Icons.Rounded.DesktopWindows else Icons.Rounded.PhoneAndroid
        // The tint uses the same flag: in desktop mode it is the fixed googleBlue,
        // otherwise the theme's onSurfaceVariant, so the phone icon follows the theme.
        val tint = if (this.isDesktopModeDelegate.value) googleBlue else MaterialTheme.colorScheme.onSurfaceVariant
        Icon(icon, "切换 UA", tint = tint)
    }
}
