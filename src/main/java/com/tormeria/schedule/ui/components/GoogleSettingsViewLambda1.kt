package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.ui.theme.anthropicMuted

// The built icon is cached in editIcon, so the drawing commands below run
// only on the first call.
private var editIcon: ImageVector? = null

internal val RenameSlotIcon: @Composable () -> Unit = {
    var icon: ImageVector? = editIcon
    if (icon == null) {
        // Build the rounded edit icon once and cache it
        val builder = ImageVector.Builder("Rounded.Edit", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
        val fillType = PathFillType.NonZero
        val solidColor = SolidColor(Color.Black)
        val pathBuilder = PathBuilder()
        pathBuilder.moveTo(3.0f, 17.46f)
        pathBuilder.verticalLineToRelative(3.04f)
        pathBuilder.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
        pathBuilder.horizontalLineToRelative(3.04f)
        pathBuilder.curveToRelative(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f)
        pathBuilder.lineTo(17.81f, 9.94f)
        pathBuilder.lineToRelative(-3.75f, -3.75f)
        pathBuilder.lineTo(3.15f, 17.1f)
        pathBuilder.curveToRelative(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f)
        pathBuilder.close()
        pathBuilder.moveTo(20.71f, 7.04f)
        pathBuilder.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        pathBuilder.lineToRelative(-2.34f, -2.34f)
        pathBuilder.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        pathBuilder.lineToRelative(-1.83f, 1.83f)
        pathBuilder.lineToRelative(3.75f, 3.75f)
        pathBuilder.lineToRelative(1.83f, -1.83f)
        pathBuilder.close()
        builder.addPath(pathBuilder.nodes, fillType, fill = solidColor)
        icon = builder.build()
        // Without this write-back, every call would rebuild the icon from scratch.
        editIcon = icon
    }
    // "重命名" is passed with a size-16 modifier and the muted color, matching the size and
    // argument pattern of the delete icon in DeleteSlotIcon.
    Icon(icon, "重命名", Modifier.size(16.dp), anthropicMuted)
}
