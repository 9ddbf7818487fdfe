/*
 * Draws the restore-sample button content inside a Row: a 16.dp circular-arrow icon, a 4.dp gap
 * and the label. The icon is assembled from two separately filled paths, added to one builder in
 * order the first time AppTheme.restartAltIcon is found null, and then stored there.
 * OfflineParserSheet puts the lambda form in the footer's left outlined button, whose click goes
 * through ResetToSampleToast.
 */
package com.tormeria.schedule.ui.components

import theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import graphics.path.IconBuilder
import graphics.path.VectorUtil
import colors.DefaultColors

object OfflineParserSheetRestoreSampleButton {
    @Composable
    operator fun RowScope.invoke() {
        val restartAltIcon: ImageVector? = AppTheme.restartAltIcon
        // The icon is built on first use and cached afterwards
        Icon(restartAltIcon ?: IconBuilder("Rounded.RestartAlt", autoMirror = false).let { builder ->
            val fillType = VectorUtil.DEFAULT_FILL_TYPE
            val fill = SolidColor(DefaultColors.iconColor)
            // First path draws the arrowhead at the top and the right arc of the circular arrow.
            val path = PathBuilder()
            // The arrowhead points left, with its rounded tip near x 8.2 at y 6; the stem at x 12
            // joins the ring between y 5 and 7.
            path.moveTo(12.0f, 5.0f)
            path.verticalLineTo(3.21f)
            path.curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
            path.lineTo(8.35f, 5.65f)
            path.curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
            path.lineToRelative(2.79f, 2.79f)
            path.curveTo(11.46f, 9.46f, 12.0f, 9.24f, 12.0f, 8.79f)
            path.verticalLineTo(7.0f)
            // This is a quarter arc of radius 6 from (12,7) to (18,13). The outer edge below uses
            // radius 8, so the stroke is 2 units thick.
            path.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
            // The arc continues down to a rounded end near (13, 19.7) at the bottom, joined to the
            // outer radius-8 arc that passes (20, 13) and closes back at (12, 5).
            path.curveToRelative(0.0f, 2.72f, -1.83f, 5.02f, -4.31f, 5.75f)
            path.curveTo(13.27f, 18.87f, 13.0f, 19.27f, 13.0f, 19.7f)
            path.verticalLineToRelative(0.0f)
            path.curveToRelative(0.0f, 0.65f, 0.62f, 1.16f, 1.25f, 0.97f)
            path.curveTo(17.57f, 19.7f, 20.0f, 16.64f, 20.0f, 13.0f)
            path.curveTo(20.0f, 8.58f, 16.42f, 5.0f, 12.0f, 5.0f)
            path.close()
            IconBuilder.addPath(builder, path.nodes, fill)
            val secondFill = SolidColor(DefaultColors.iconColor)
            // Second path is the left arc. It mirrors the first around x = 12 and has the same
            // fill color.
            val secondPath = PathBuilder()
            // Starts at (6, 13) on the inner radius-6 circle and climbs to an upper end near (7.1,
            // 8.1), leaving a gap below the arrowhead that shows the arrow's break.
            secondPath.moveTo(6.0f, 13.0f)
            secondPath.curveToRelative(0.0f, -1.34f, 0.44f, -2.58f, 1.19f, -3.59f)
            secondPath.curveToRelative(0.3f, -0.4f, 0.26f, -0.95f, -0.09f, -1.31f)
            secondPath.lineToRelative(0.0f, 0.0f)
            secondPath.curveTo(6.68f, 7.68f, 5.96f, 7.72f, 5.6f, 8.2f)
            secondPath.curveTo(4.6f, 9.54f, 4.0f, 11.2f, 4.0f, 13.0f)
            // The bottom end is rounded at x 11, two units left of the first path's end at x 13,
            // so the ring is open at the bottom as well.
            secondPath.curveToRelative(0.0f, 3.64f, 2.43f, 6.7f, 5.75f, 7.67f)
            secondPath.curveTo(10.38f, 20.86f, 11.0f, 20.35f, 11.0f, 19.7f)
            secondPath.verticalLineToRelative(0.0f)
            secondPath.curveToRelative(0.0f, -0.43f, -0.27f, -0.83f, -0.69f, -0.95f)
            secondPath.curveTo(7.83f, 18.02f, 6.0f, 15.72f, 6.0f, 13.0f)
            secondPath.close()
            // Added after the first path, so both are layered in one vector; they do not overlap,
            // so the order does not change the drawing.
            IconBuilder.addPath(builder, secondPath.nodes, secondFill)
            // Stored back into AppTheme, so later calls reuse it instead of rebuilding the paths.
            builder.build().also { AppTheme.restartAltIcon = it }
        }, null, modifier = Modifier.size(16.dp))
        Spacer(Modifier.width(4.dp))
        // Label reads "restore sample timetable", at size 12, one step above the clipboard
        // actions.
        Text("恢复示例课表", fontSize = AppTheme.textSize(12))
    }
}

// This content as a lambda, for OfflineParserSheet and OfflineParserSheetSingletons.
internal val OfflineParserSheetRestoreSampleContent: @Composable RowScope.() -> Unit = { with(OfflineParserSheetRestoreSampleButton) { invoke() } }
