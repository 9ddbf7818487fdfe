/*
 * Shows a toggle icon whose picture and tint follow a shared Boolean state: a desktop monitor when
 * it is true, a phone when it is false. Each vector is traced once into a file-level cache on the
 * first call that needs it and reused afterwards. Both shapes are 24-unit outlines whose inner
 * parts are cut out by the fill rule.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.ui.theme.googleBlue

/**
 * The value is read inside invoke, so Compose recomposes this call whenever whoever owns the state
 * flips it.
 */
internal class UserAgentToggleIcon(private val isDesktopModeDelegate: MutableState<Boolean>) {
    @Composable
    operator fun invoke() {
        // Each branch assigns either the cached vector or a freshly built one, so icon is non-null
        // by the time Icon is called.
        var icon: ImageVector?
        if (this.isDesktopModeDelegate.value) {
            icon = desktopWindowsIcon
            if (icon == null) {
                // Lazily built and cached vector icon
                val builder = roundedIconBuilder("Rounded.DesktopWindows", false)
                // With NonZero, the inner subpath drawn in the opposite direction cancels the
                // outer one, giving winding 1 - 1 = 0 inside the screen, which leaves a hole.
                val defaultFillType = PathFillType.NonZero
                // Black is only the base fill, because the tint passed to Icon replaces it when
                // drawn.
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(21.0f, 2.0f)
                path.lineTo(3.0f, 2.0f)
                // Relative steps from (3,2): this corner ends at (1,4), then down to (1,16), then
                // to (3,18). The body spans x 1..23 and y 2..18.
                path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.verticalLineToRelative(12.0f)
                path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.horizontalLineToRelative(7.0f)
                path.verticalLineToRelative(2.0f)
                // Stand: the stem runs from x 10 to 14 between y 18 and 20, and the base runs from
                // x 8 to 16 between y 20 and 22. The reflective curves mirror the previous control
                // point to round the ends.
                path.lineTo(9.0f, 20.0f)
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.reflectiveCurveToRelative(0.45f, 1.0f, 1.0f, 1.0f)
                path.horizontalLineToRelative(6.0f)
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.reflectiveCurveToRelative(-0.45f, -1.0f, -1.0f, -1.0f)
                path.horizontalLineToRelative(-1.0f)
                path.verticalLineToRelative(-2.0f)
                path.horizontalLineToRelative(7.0f)
                path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.lineTo(23.0f, 4.0f)
                path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.close()
                // The screen spans x 3..21 and y 4..16 and is traced the opposite way round to the
                // body.
                path.moveTo(20.0f, 16.0f)
                path.lineTo(4.0f, 16.0f)
                path.curveToRelative(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.lineTo(3.0f, 5.0f)
                path.curveToRelative(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.horizontalLineToRelative(16.0f)
                path.curveToRelative(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                path.verticalLineToRelative(10.0f)
                path.curveToRelative(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.close()
                // Both closed subpaths go in as one path so the fill rule weighs them together.
                builder.addPath(path.nodes, defaultFillType, fill = fill)
                icon = builder.build()
                // Storing the vector means later recompositions skip the whole path build.
                desktopWindowsIcon = icon
            }
        } else {
            icon = phoneAndroidIcon
            if (icon == null) {
                // Lazily built and cached vector icon
                val builder = roundedIconBuilder("Rounded.PhoneAndroid", false)
                val defaultFillType = PathFillType.NonZero
                val fill = SolidColor(Color.Black)
                val path = PathBuilder()
                path.moveTo(16.0f, 1.0f)
                path.lineTo(8.0f, 1.0f)
                // Absolute corner from (8,1) to (5,4) with radius 3. The body spans x 5..19 and y
                // 1..23.
                path.curveTo(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f)
                path.verticalLineToRelative(16.0f)
                path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                path.horizontalLineToRelative(8.0f)
                path.curveToRelative(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                path.lineTo(19.0f, 4.0f)
                path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                path.close()
                // The pill from x 10 to 14 between y 20 and 21, and the screen from x 7 to 17
                // between y 4 and 18, both run opposite to the body, so they show as holes.
                path.moveTo(13.5f, 21.0f)
                path.horizontalLineToRelative(-3.0f)
                path.curveToRelative(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f)
                path.reflectiveCurveToRelative(0.22f, -0.5f, 0.5f, -0.5f)
                path.horizontalLineToRelative(3.0f)
                path.curveToRelative(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f)
                path.reflectiveCurveToRelative(-0.22f, 0.5f, -0.5f, 0.5f)
                path.close()
                path.moveTo(17.0f, 18.0f)
                path.lineTo(7.0f, 18.0f)
                path.lineTo(7.0f, 4.0f)
                path.horizontalLineToRelative(10.0f)
                path.verticalLineToRelative(14.0f)
                path.close()
                builder.addPath(path.nodes, defaultFillType, fill = fill)
                icon = builder.build()
                phoneAndroidIcon = icon
            }
        }
        // The tint uses the same flag: in desktop mode it is the fixed blue named googleBlue,
        // otherwise the onSurfaceVariant of the colour scheme, so the phone icon follows the theme.
        val tint = if (this.isDesktopModeDelegate.value) googleBlue else MaterialTheme.colorScheme.onSurfaceVariant
        Icon(icon, "切换 UA", tint = tint)
    }
}

// The two vectors, each built on first use by the branch that shows it.
private var desktopWindowsIcon: ImageVector? = null
/**
 * Being top-level, these caches are shared by every instance of the class.
 */
private var phoneAndroidIcon: ImageVector? = null

// A 24dp builder for the two icons above.
private fun roundedIconBuilder(name: String, autoMirror: Boolean) = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)
