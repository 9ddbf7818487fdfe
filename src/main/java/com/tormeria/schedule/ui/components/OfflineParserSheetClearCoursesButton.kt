/*
 * Draws the clear-timetable button content inside a Row: a 16.dp delete-sweep icon, a 4.dp gap and
 * a size-12 label. The icon's vector is built from five filled contours on the first composition
 * that finds ParserSheetIcons.deleteSweepIcon null, then stored there so later compositions reuse
 * it. The object's invoke is exposed through OfflineParserSheetClearCoursesContent, which
 * OfflineParserSheet passes as the content of its error-colored outlined button.
 */
package com.tormeria.schedule.ui.components

import icons.ParserSheetIcons
import colors.DefaultColors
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

/**
 * The RowScope receiver lets invoke run only inside a Row, such as a button's content slot; the
 * lambda at the end of the file supplies that scope through with.
 */
object OfflineParserSheetClearCoursesButton {
    @Composable
    operator fun RowScope.invoke() {
        // Read once per composition; a non-null value skips the builder entirely, so the path data
        // below is only used when this cached field is null.
        val deleteSweepIcon: ImageVector? = ParserSheetIcons.deleteSweepIcon
        // The icon is built on first use and cached afterwards
        Icon(deleteSweepIcon ?: IconBuilder("Rounded.DeleteSweep", autoMirror = false).let { builder ->
            val fillType = VectorUtil.DEFAULT_FILL_TYPE
            // Icon applies its own tint over the vector, so on screen this fill is replaced by the
            // surrounding content color, the error color in OfflineParserSheet's footer.
            val fill = SolidColor(DefaultColors.iconColor)
            // All five contours go into this one builder and become a single path layer added once
            // below.
            val path = PathBuilder()
            // Three rounded bars sit right of the bin. Each is 2 units tall with caps of radius 1,
            // spanning x 15–19, 15–22 and 15–21.
            path.moveTo(16.0f, 16.0f)
            path.horizontalLineToRelative(2.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            // reflectiveCurveToRelative mirrors the previous control point, so two calls complete
            // the cap: (18,16) to (19,17) to (18,18).
            path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
            path.horizontalLineToRelative(-2.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
            path.close()
            path.moveTo(16.0f, 8.0f)
            path.horizontalLineToRelative(5.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
            path.horizontalLineToRelative(-5.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
            path.close()
            path.moveTo(16.0f, 12.0f)
            path.horizontalLineToRelative(4.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            path.reflectiveCurveToRelative(-0.45f, 1.0f, -1.0f, 1.0f)
            path.horizontalLineToRelative(-4.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            path.reflectiveCurveToRelative(0.45f, -1.0f, 1.0f, -1.0f)
            path.close()
            // Bin body spans x 3–13 and y 8–20. Only its bottom corners are rounded, with radius 2
            // curves.
            path.moveTo(3.0f, 18.0f)
            path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.horizontalLineToRelative(6.0f)
            path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            // The body's top edge at y 8 sits one unit below the lid's lower edge at y 7, leaving
            // a visible gap between lid and body.
            path.lineTo(13.0f, 8.0f)
            path.lineTo(3.0f, 8.0f)
            path.verticalLineToRelative(10.0f)
            path.close()
            // Lid is a bar from x 2 to 14 between y 5 and 7. Its handle rises to y 4 between x 5
            // and 11 with 45-degree sides.
            path.moveTo(13.0f, 5.0f)
            path.horizontalLineToRelative(-2.0f)
            path.lineToRelative(-0.71f, -0.71f)
            path.curveToRelative(-0.18f, -0.18f, -0.44f, -0.29f, -0.7f, -0.29f)
            path.lineTo(6.41f, 4.0f)
            path.curveToRelative(-0.26f, 0.0f, -0.52f, 0.11f, -0.7f, 0.29f)
            path.lineTo(5.0f, 5.0f)
            path.lineTo(3.0f, 5.0f)
            path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
            path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
            path.horizontalLineToRelative(10.0f)
            path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
            path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
            path.close()
            // Called before build() below, so the recorded contours are in the vector that gets
            // cached.
            IconBuilder.addPath(builder, path.nodes, fill)
            // Cached in ParserSheetIcons rather than AppTheme, matching the field read at the top of
            // this function.
            builder.build().also { ParserSheetIcons.deleteSweepIcon = it }
        }, null, modifier = Modifier.size(16.dp))
        // The 4.dp gap matches the restore-sample button beside it, keeping the two footer buttons
        // laid out alike.
        Spacer(Modifier.width(4.dp))
        // Label reads "clear timetable" at size 12.
        Text("清空课表", fontSize = AppTheme.textSize(12))
    }
}

// This content as a lambda, for OfflineParserSheet and OfflineParserSheetSingletons.
internal val OfflineParserSheetClearCoursesContent: @Composable RowScope.() -> Unit = { with(OfflineParserSheetClearCoursesButton) { invoke() } }
