/*
 * Supplies composable icon and label lambdas for a browser screen. Most wrap a material icon or a
 * fixed text. The overflow icon draws its own three-dot vector instead: on its first run it builds
 * the ImageVector and stores it in the file-private moreVertIcon, and later runs reuse that stored
 * value.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.ui.theme.googleBlue

/**
 * The tint is read from MaterialTheme.colorScheme each time this runs, rather than fixed to googleBlue.
 */
internal val browserCloseIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "关闭",
        tint = MaterialTheme.colorScheme.onSurface
    )
}

/**
 * The 18dp size makes this icon smaller than Icon's default of 24dp, and with no tint given it
 * takes the current content color.
 */
internal val browserCancelIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "取消",
        modifier = Modifier.size(18.dp)
    )
}

internal val browserGoIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.AutoMirrored.Rounded.ArrowForward,
        contentDescription = "前往",
        tint = googleBlue
    )
}

internal val browserMoreIcon: @Composable () -> Unit = {
    // Builds the Rounded.MoreVert vector once and caches it
    var moreVert = moreVertIcon
    if (moreVert == null) {
        // The 24 by 24 viewport matches the 24dp size, so each path unit is one dp.
        // autoMirror=false keeps the dots from flipping in right-to-left layouts.
        val builder = ImageVector.Builder("Rounded.MoreVert", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
        // The black fill is not the color shown on screen, because Icon applies its tint, by
        // default the current content color, over the vector.
        val fill = SolidColor(Color.Black)
        val path = PathBuilder()
        // Each of the three subpaths traces a circle of radius 2 in four arcs. Starting at (12,8),
        // the curve ends at (14,6), then reflects through (12,4) and (10,6) back to (12,8), giving
        // a dot centered at (12,6). The next two subpaths repeat this around (12,12) and (12,18).
        path.moveTo(12f, 8f)
        path.curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
        path.reflectiveCurveToRelative(-2f, 0.9f, -2f, 2f)
        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
        path.close()
        path.moveTo(12f, 10f)
        path.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
        path.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
        path.close()
        path.moveTo(12f, 16f)
        path.curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
        path.reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
        path.reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
        path.reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
        path.close()
        builder.addPath(path.nodes, fill = fill)
        moreVert = builder.build()
        moreVertIcon = moreVert
    }
    Icon(
        imageVector = moreVert,
        contentDescription = "更多"
    )
}

internal val browserServiceHallLabel: @Composable () -> Unit = {
    Text(
        text = "🏛️ 西北农林科技大学 办事大厅"
    )
}

internal val browserAcademicSystemLabel: @Composable () -> Unit = {
    Text(
        text = "📚 西农 本科教务系统"
    )
}

internal val browserPasteUrlLabel: @Composable () -> Unit = {
    Text(
        text = "📋 粘贴剪贴板网址并打开"
    )
}

internal val browserOpenExternalLabel: @Composable () -> Unit = {
    Text(
        text = "🚀 在系统/Chrome浏览器中打开"
    )
}

// The Rounded.MoreVert vector, built on first use by browserMoreIcon.
private var moreVertIcon: ImageVector? = null
