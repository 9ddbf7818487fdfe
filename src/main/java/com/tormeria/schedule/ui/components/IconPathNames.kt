package com.tormeria.schedule.ui.components

import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder

// The shipped build's names for the icon-building calls, so the inlined icon paths of the
// components read as shipped: PathBuilder's path commands, the default fill type and build().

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
