/*
 * Draws the open-browser button content inside a Row: an open-in-browser icon, an 8.dp gap and a
 * medium-weight label at size 14. The icon is built from two contours, a window frame and an up
 * arrow, on the first composition that finds AppTheme.openInBrowserIcon null, then cached there.
 * OfflineParserSheet uses the lambda form as the content of the full-width button on its first
 * tab.
 */
package com.tormeria.schedule.ui.components

import theme.AppTheme
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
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
import font.Fonts

object OfflineParserSheetOpenBrowserButton {
    @Composable
    operator fun RowScope.invoke() {
        // A null sends control into the builder below; a non-null value is drawn as it is, without
        // rebuilding.
        val openInBrowserIcon: ImageVector? = AppTheme.openInBrowserIcon
        // The icon is built on first use and cached afterwards
        Icon(openInBrowserIcon ?: IconBuilder("Rounded.OpenInBrowser", autoMirror = false).let { builder ->
            val fillType = VectorUtil.DEFAULT_FILL_TYPE
            val fill = SolidColor(DefaultColors.iconColor)
            val path = PathBuilder()
            // Window frame has an outer edge of x 3–21, y 4–20 and an opening of x 5–19, y 8–18.
            // Its bottom edge is broken between x 8 and 16 with rounded ends, leaving room for the
            // arrow.
            path.moveTo(19.0f, 4.0f)
            path.lineTo(5.0f, 4.0f)
            path.curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.verticalLineToRelative(12.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(3.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
            path.lineTo(5.0f, 18.0f)
            path.lineTo(5.0f, 8.0f)
            // The opening's top edge at y 8 makes the top band 4 units deep, twice the 2-unit
            // sides and bottom.
            path.horizontalLineToRelative(14.0f)
            path.verticalLineToRelative(10.0f)
            path.horizontalLineToRelative(-3.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
            path.horizontalLineToRelative(3.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.lineTo(21.0f, 6.0f)
            path.curveToRelative(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f)
            path.close()
            // Up arrow has a head reaching x 8.86–15.14 and a shaft 2 units wide (x 11–13) running
            // down to a rounded foot at y 20.
            path.moveTo(11.65f, 10.35f)
            path.lineToRelative(-2.79f, 2.79f)
            path.curveToRelative(-0.32f, 0.32f, -0.1f, 0.86f, 0.35f, 0.86f)
            path.lineTo(11.0f, 14.0f)
            path.verticalLineToRelative(5.0f)
            path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
            path.reflectiveCurveToRelative(1.0f, -0.45f, 1.0f, -1.0f)
            path.verticalLineToRelative(-5.0f)
            path.horizontalLineToRelative(1.79f)
            path.curveToRelative(0.45f, 0.0f, 0.67f, -0.54f, 0.35f, -0.85f)
            path.lineToRelative(-2.79f, -2.79f)
            path.curveToRelative(-0.19f, -0.2f, -0.51f, -0.2f, -0.7f, -0.01f)
            path.close()
            // Both contours share one addPath call and one fill, so they render as a single shape.
            IconBuilder.addPath(builder, path.nodes, fill)
            // Stored in AppTheme, not in ParserSheetIcons where the clear-timetable icon is
            // cached.
            builder.build().also { AppTheme.openInBrowserIcon = it }
        }, null)
        // The Icon has no size modifier, so it keeps Material3's default 24.dp instead of the
        // 16.dp used elsewhere. The gap here is also wider, at 8.dp.
        Spacer(Modifier.width(8.dp))
        // Label reads "open the built-in academic browser now", in medium weight at size 14.
        Text("立即打开内置教务浏览器", fontSize = AppTheme.textSize(14), fontWeight = Fonts.medium)
    }
}

// This content as a lambda, for OfflineParserSheet and OfflineParserSheetSingletons.
internal val OfflineParserSheetOpenBrowserContent: @Composable RowScope.() -> Unit = { with(OfflineParserSheetOpenBrowserButton) { invoke() } }
