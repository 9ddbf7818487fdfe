/*
 * Draws the sheet's title icon in the theme's primary color, with no content description, so
 * screen readers skip it.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Padding comes before size, so the 20 dp icon sits inside 6 dp of padding on each side and takes
 * 32 dp overall.
 */
internal val OfflineParserSheetTitleIcon: @Composable () -> Unit = {
    // The second argument is null, unlike the header blocks that pass a string there. The
    // colour is read through the composer on each run.
    Icon(
        Icons.Rounded.AutoAwesome, null,
        Modifier.padding(6.dp).size(20.dp),
        MaterialTheme.colorScheme.primary
    )
}
