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

// The built path is cached in editIcon, so the drawing commands below run
// only on the first call.
private var editIcon: ImageVector? = null

internal val RenameSlotIcon: @Composable () -> Unit = {
    var path: ImageVector? = editIcon
    if (path == null) {
        // Build the rounded edit icon once and cache it
        val builder = ImageVector.Builder("Rounded.Edit", 24.dp, 24.dp, 24f, 24f, autoMirror = false)
        val fillType = PathFillType.NonZero
        val solidColor = SolidColor(Color.Black)
        val path2 = PathBuilder()
        path2.moveTo(3.0f, 17.46f)
        path2.verticalLineToRelative(3.04f)
        path2.curveToRelative(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
        path2.horizontalLineToRelative(3.04f)
        path2.curveToRelative(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f)
        path2.lineTo(17.81f, 9.94f)
        path2.lineToRelative(-3.75f, -3.75f)
        path2.lineTo(3.15f, 17.1f)
        path2.curveToRelative(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f)
        path2.close()
        path2.moveTo(20.71f, 7.04f)
        path2.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
        path2.lineToRelative(-2.34f, -2.34f)
        path2.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
        path2.lineToRelative(-1.83f, 1.83f)
        path2.lineToRelative(3.75f, 3.75f)
        path2.lineToRelative(1.83f, -1.83f)
        path2.close()
        builder.addPath(path2.nodes, fillType, fill = solidColor)
        path = builder.build()
        // Without this write-back, every call would rebuild the path from scratch.
        editIcon = path
    }
    // "重命名" is passed with a size-16 modifier and the muted color, matching the size and
    // argument pattern of the delete icon in DeleteSlotIcon.
    Icon(path, "重命名", Modifier.size(16.dp), anthropicMuted)
}
