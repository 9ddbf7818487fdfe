package com.tormeria.schedule.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.automirrored.rounded.ArrowForward
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.School
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

// The shipped build's names for the library members the components call, so their first-commit
// lines read as shipped (the files import the classes under the shipped names too, e.g. Color as
// q_2, FontWeight as k_2, Icons.Rounded as c_2, PathBuilder as a1_2).

// Modifier, layout, colour, text and switch names.
internal val Modifier.Companion.b: Modifier get() = this
internal val Alignment.Companion.l: Alignment get() = Center
internal val Color.Companion.c: Color get() = White
internal val FontWeight.Companion.n: FontWeight get() = Medium
internal val FontWeight.Companion.k: FontWeight get() = Normal
internal val FontWeight.Companion.l: FontWeight get() = Normal
internal fun TextUnit.Companion.t(size: Int) = size.sp

/** SwitchDefaults.colors(checkedThumbColor, checkedTrackColor). */
@Composable
internal fun SwitchDefaults.u(checkedThumbColor: Color, checkedTrackColor: Color) =
    colors(checkedThumbColor = checkedThumbColor, checkedTrackColor = checkedTrackColor)

// Icon getters.
internal fun Icons.r() = Icons.Rounded.AutoAwesome
internal fun Icons.Rounded.q() = Icons.AutoMirrored.Rounded.ArrowBack
internal fun Icons.Rounded.E() = Icons.AutoMirrored.Rounded.ArrowForward
internal fun Icons.Rounded.G() = Close
internal fun Icons.Rounded.I() = Refresh
internal fun Icons.Rounded.s() = Check
internal fun Icons.Rounded.t(): ImageVector = Delete
internal fun Icons.Rounded.v(): ImageVector = School

// The icon-building calls of the inlined icon paths: PathBuilder's path commands, the default fill
// type and build().

/** A new [PathBuilder]; the number is the shipped build's class-merge id and is not used. */
internal fun a1_2(mergeId: Int): PathBuilder = PathBuilder()

internal val PathFillType.Companion.a: PathFillType get() = NonZero
internal fun ImageVector.Builder.b() = build()
internal fun PathBuilder.a() = close()
internal fun PathBuilder.b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
internal fun PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
internal fun PathBuilder.d(x: Float) = horizontalLineTo(x)
internal fun PathBuilder.e(dx: Float) = horizontalLineToRelative(dx)
internal fun PathBuilder.f(x: Float, y: Float) = lineTo(x, y)
internal fun PathBuilder.g(dx: Float, dy: Float) = lineToRelative(dx, dy)
internal fun PathBuilder.h(x: Float, y: Float) = moveTo(x, y)
internal fun PathBuilder.j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
internal fun PathBuilder.k(y: Float) = verticalLineTo(y)
internal fun PathBuilder.l(dy: Float) = verticalLineToRelative(dy)
