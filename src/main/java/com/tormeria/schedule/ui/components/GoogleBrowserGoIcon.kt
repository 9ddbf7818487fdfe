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
        val imageVector = ImageVector.Builder("Rounded.ArrowForward", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
        var build = PathFillType.NonZero
        var solidColor = SolidColor(Color.Black)
        var pathBuilder = PathBuilder()
        var aVar = pathBuilder
        aVar.moveTo(5.0f, 13.0f)
        aVar.horizontalLineToRelative(11.17f)
        aVar.lineToRelative(-4.88f, 4.88f)
        aVar.curveToRelative(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
        aVar.curveToRelative(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        aVar.lineToRelative(6.59f, -6.59f)
        aVar.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        aVar.lineToRelative(-6.58f, -6.6f)
        aVar.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        aVar.curveToRelative(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
        aVar.lineTo(16.17f, 11.0f)
        aVar.horizontalLineTo(5.0f)
        aVar.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        aVar.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
        aVar.close()
        // The path is handed over only after aVar.close(), so every segment above is included.
        imageVector.addPath(pathBuilder.nodes, build, fill = solidColor)
        localValue = imageVector.build()
        forwardArrowIcon = localValue
    }
    // Unlike the other icons, this one passes the text "前往" ("Go") and googleBlue instead of
    // null and the default tint.
    Icon(localValue, "前往", tint = googleBlue)
}

private var forwardArrowIcon: ImageVector? = null
