/*
 * Holds the composable lambdas used by a timetable confirmation sheet and its save-as-new dialog:
 * a close icon, two action-button rows, and fixed text labels. replaceContent and saveAsNewContent
 * each build a vector icon on their first run and store it in a private field of this object, and
 * every later composition reuses it. The other members only show fixed Text. The RowScope
 * receivers mean those lambdas must run inside a Row-based slot, such as a Button's content.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Because this is an object, there is one instance for the process, so both icon caches are shared
 * by every sheet that uses these lambdas.
 */
object TimetableConfirmSheetComposables {
    /**
     * Holds the same lambda value as TimetableConfirmSheetCloseIcon, so callers can reach it
     * through this object.
     */
    internal val closeIcon: @Composable () -> Unit = TimetableConfirmSheetCloseIcon

    /**
     * Like closeIcon, this reuses the lambda value of TimetableConfirmSheetClearLabel rather than
     * defining its own content.
     */
    internal val clearLabel: @Composable RowScope.() -> Unit = TimetableConfirmSheetClearLabel

    // The Rounded.Sync and Rounded.AddCard vectors, built on first use by replaceContent and
    // saveAsNewContent.
    private var syncIcon: ImageVector? = null
    /**
     * Both caches are read only when a content lambda runs, not when the object is initialised, so
     * declaring them before the lambdas is not required.
     */
    private var addCardIcon: ImageVector? = null

    // Button content: sync icon followed by the label
    internal val replaceContent: @Composable RowScope.() -> Unit = {
        // The icon vector is built once and cached
        var icon = syncIcon
        if (icon == null) {
            // Path coordinates lie in a 24 by 24 viewport. Icon's size(16.dp) scales it down, so
            // one viewport unit is about 0.67dp.
            val builder = ImageVector.Builder("Rounded.Sync", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val fillType = PathFillType.NonZero
            // Icon tints with LocalContentColor by default, so this black fill only sets the shape
            // and never shows as black.
            val fill = SolidColor(Color.Black)
            val pathBuilder = PathBuilder()
            // The icon is two closed subpaths, each ending in close(). The second one, starting at
            // (12,18), repeats the first with every offset negated, so the two halves mirror each
            // other around the centre (12,12).
            pathBuilder.moveTo(12.0f, 4.0f)
            // This stem and the curves after it draw the arrowhead at the top, pointing left from
            // (12,4).
            pathBuilder.lineTo(12.0f, 2.21f)
            pathBuilder.curveToRelative(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
            pathBuilder.lineToRelative(-2.8f, 2.79f)
            pathBuilder.curveToRelative(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
            pathBuilder.lineToRelative(2.79f, 2.79f)
            pathBuilder.curveToRelative(0.32f, 0.31f, 0.86f, 0.09f, 0.86f, -0.36f)
            pathBuilder.lineTo(12.0f, 6.0f)
            // From (12,6) this curve ends at (18,12), which is the inner arc of radius 6. Later
            // steps walk (17.56,14.25), (17.79,15.29), (19.43,14.95) and (20,12).
            pathBuilder.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
            pathBuilder.curveToRelative(0.0f, 0.79f, -0.15f, 1.56f, -0.44f, 2.25f)
            pathBuilder.curveToRelative(-0.15f, 0.36f, -0.04f, 0.77f, 0.23f, 1.04f)
            pathBuilder.curveToRelative(0.51f, 0.51f, 1.37f, 0.33f, 1.64f, -0.34f)
            pathBuilder.curveToRelative(0.37f, -0.91f, 0.57f, -1.91f, 0.57f, -2.95f)
            // The offset (-8,-8) from (20,12) lands back on (12,4), so the outer arc has radius 8
            // and the ring is 2 units thick.
            pathBuilder.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
            pathBuilder.close()
            pathBuilder.moveTo(12.0f, 18.0f)
            pathBuilder.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            pathBuilder.curveToRelative(0.0f, -0.79f, 0.15f, -1.56f, 0.44f, -2.25f)
            pathBuilder.curveToRelative(0.15f, -0.36f, 0.04f, -0.77f, -0.23f, -1.04f)
            pathBuilder.curveToRelative(-0.51f, -0.51f, -1.37f, -0.33f, -1.64f, 0.34f)
            pathBuilder.curveTo(4.2f, 9.96f, 4.0f, 10.96f, 4.0f, 12.0f)
            pathBuilder.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
            // From (12,20) to (12,21.79), this mirrors the 1.79-unit stem at the top (4 down to
            // 2.21).
            pathBuilder.verticalLineToRelative(1.79f)
            pathBuilder.curveToRelative(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
            pathBuilder.lineToRelative(2.79f, -2.79f)
            pathBuilder.curveToRelative(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
            pathBuilder.lineToRelative(-2.79f, -2.79f)
            pathBuilder.curveToRelative(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f)
            pathBuilder.lineTo(12.0f, 18.0f)
            pathBuilder.close()
            // Both subpaths share one fill. Under NonZero, each fills on its own because they do
            // not overlap.
            builder.addPath(pathBuilder.nodes, fillType, fill = fill)
            icon = builder.build()
            // Storing the built vector makes the null check above fail on every later composition.
            syncIcon = icon
        }
        // The icon is size 16 with a gap of 6 before the label. saveAsNewContent uses the same values, so
        // the two buttons line up.
        Icon(icon, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        Text("替换当前课表", fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }

    // Button content: add-card icon followed by the label
    internal val saveAsNewContent: @Composable RowScope.() -> Unit = {
        // The icon vector is built once and cached
        var icon = addCardIcon
        if (icon == null) {
            val builder = ImageVector.Builder("Rounded.AddCard", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
            val fillType = PathFillType.NonZero
            val fill = SolidColor(Color.Black)
            val pathBuilder = PathBuilder()
            // The outline spans x 2 to 22 and y 4 to 20. Its lower-right part below y=12 and right
            // of x=14 is left unfilled to make room for the plus sign.
            pathBuilder.moveTo(14.0f, 19.0f)
            pathBuilder.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            pathBuilder.horizontalLineTo(4.0f)
            pathBuilder.verticalLineToRelative(-6.0f)
            pathBuilder.horizontalLineToRelative(18.0f)
            pathBuilder.verticalLineTo(6.0f)
            pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.horizontalLineTo(4.0f)
            pathBuilder.curveTo(2.89f, 4.0f, 2.01f, 4.89f, 2.01f, 6.0f)
            pathBuilder.lineTo(2.0f, 18.0f)
            pathBuilder.curveToRelative(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
            pathBuilder.horizontalLineToRelative(9.0f)
            pathBuilder.curveTo(13.55f, 20.0f, 14.0f, 19.55f, 14.0f, 19.0f)
            pathBuilder.close()
            // This 16 by 2 rectangle (y 6 to 8) winds opposite to the first subpath, so under
            // NonZero its interior is cut out as a stripe.
            pathBuilder.moveTo(20.0f, 8.0f)
            pathBuilder.horizontalLineTo(4.0f)
            pathBuilder.verticalLineTo(6.0f)
            pathBuilder.horizontalLineToRelative(16.0f)
            pathBuilder.verticalLineTo(8.0f)
            pathBuilder.close()
            // A rounded plus sign centred on (20,18). Its arms are 2 wide and span x 16 to 24 and
            // y 14 to 22, touching the viewport's right edge.
            pathBuilder.moveTo(20.0f, 22.0f)
            pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            pathBuilder.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.verticalLineToRelative(-2.0f)
            pathBuilder.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.horizontalLineToRelative(2.0f)
            pathBuilder.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            pathBuilder.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            pathBuilder.horizontalLineToRelative(-2.0f)
            pathBuilder.verticalLineToRelative(2.0f)
            pathBuilder.curveTo(21.0f, 21.55f, 20.55f, 22.0f, 20.0f, 22.0f)
            pathBuilder.close()
            builder.addPath(pathBuilder.nodes, fillType, fill = fill)
            icon = builder.build()
            addCardIcon = icon
        }
        Icon(icon, null, Modifier.size(16.dp))
        Spacer(Modifier.width(6.dp))
        // The label arguments match replaceContent, so both action buttons render with the same text
        // size and weight.
        Text("另存为新课表", fontSize = 13.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * Unlike the two action labels, this uses Text's default size and weight.
     */
    internal val confirmCreateLabel: @Composable RowScope.() -> Unit = {
        Text("确认创建并保存")
    }

    /**
     * A plain composable with no RowScope, so it fits dialog title slots rather than button rows.
     */
    internal val newSlotDialogTitle: @Composable () -> Unit = {
        Text("另存为新课表存档", fontWeight = FontWeight.Medium)
    }

    /**
     * A fixed example name shown as hint text in the slot-name field.
     */
    internal val slotNamePlaceholder: @Composable () -> Unit = {
        Text("如: 2026秋季学期")
    }
}
