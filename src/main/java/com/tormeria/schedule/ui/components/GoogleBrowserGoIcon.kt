/*
 * Draws a forward-arrow icon tinted googleBlue from an ImageVector built in code instead of taken
 * from the icon library. The arrow is traced as one closed path in a 24 by 24 viewport and turned
 * into an immutable vector. That vector is kept in a file-level field, so recomposition and every
 * screen using this block reuse it.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.ui.theme.googleBlue

internal val googleBrowserGoIcon: @Composable () -> Unit = {
    // Build the rounded forward-arrow icon once and cache it
    var localValue = forwardArrowIcon
    // forwardArrowIcon is shared by every call. Only a call that finds it null runs the path
    // steps, and later calls reuse the stored object.
    if (localValue == null) {
        // The 24dp size equals the 24-unit viewport, so one path unit draws as one dp; autoMirror
        // false keeps the arrow pointing the same way in right-to-left layouts.
        val imageVector = ImageVector.Builder("Rounded.ArrowForward", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
        var fillType = PathFillType.NonZero
        var solidColor = SolidColor(Color.Black)
        var pathBuilder = PathBuilder()
        // Relative commands start from the previous end point, so removing or reordering one moves
        // every later segment.
        pathBuilder.moveTo(5.0f, 13.0f)
        pathBuilder.horizontalLineToRelative(11.17f)
        pathBuilder.lineToRelative(-4.88f, 4.88f)
        pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
        pathBuilder.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        pathBuilder.lineToRelative(6.59f, -6.59f)
        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        pathBuilder.lineToRelative(-6.58f, -6.6f)
        pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        pathBuilder.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
        pathBuilder.lineTo(16.17f, 11.0f)
        pathBuilder.horizontalLineTo(5.0f)
        pathBuilder.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        pathBuilder.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
        pathBuilder.close()
        // The path is handed over only after pathBuilder.close(), so every segment above is included.
        imageVector.addPath(pathBuilder.nodes, fillType, fill = solidColor)
        // The field is assigned only after build() returns, so it never holds a half-built vector.
        localValue = imageVector.build()
        forwardArrowIcon = localValue
    }
    // Unlike the other icons, this one passes the text "前往" ("Go") and googleBlue instead of
    // null and the default tint.
    Icon(localValue, "前往", tint = googleBlue)
}

/**
 * Null until the first build; nothing in this file resets it.
 */
private var forwardArrowIcon: ImageVector? = null
