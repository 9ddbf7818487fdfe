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
        var build = PathFillType.a
        var solidColor = SolidColor(Color.Black)
        var pathBuilder = a1_2(1)
        var aVar = pathBuilder
        aVar.h(5.0f, 13.0f)
        aVar.e(11.17f)
        aVar.g(-4.88f, 4.88f)
        aVar.c(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.42f)
        aVar.c(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
        aVar.g(6.59f, -6.59f)
        aVar.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        aVar.g(-6.58f, -6.6f)
        aVar.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        aVar.c(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
        aVar.f(16.17f, 11.0f)
        aVar.d(5.0f)
        aVar.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
        aVar.j(0.45f, 1.0f, 1.0f, 1.0f)
        aVar.a()
        // The path is handed over only after aVar.a(), so every segment above is included.
        imageVector.addPath(pathBuilder.nodes, build, fill = solidColor)
        localValue = imageVector.b()
        forwardArrowIcon = localValue
    }
    // Unlike the other icons, this one passes the text "前往" ("Go") and googleBlue instead of
    // null and the default tint.
    Icon(localValue, "前往", tint = googleBlue)
}

private var forwardArrowIcon: ImageVector? = null
