package com.tormeria.schedule.ui.components

import E.K0_2
import E.M0_2
import E.v1_2
import G.a1_2
import G.e0_2
import G.m_2
import G.q_2
import Y.G_2
import graphics.path.d_2
import graphics.path.y_2
import com.tormeria.schedule.ui.theme.ColorKt
import kotlin.jvm.internal.Lambda
import z1.e_2

/**
 * Icon for the UA toggle. It shows a desktop shape in desktop mode and a phone shape otherwise.
 */
internal class BrowserScreenKt_BrowserScreen_2_1_1_1_1_7(private val isDesktopModeDelegate: e0_2) : Lambda<Any?>(2), e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as m_2, (p2 as Number).toInt())
        return n1.k_2.a
    }

    fun invoke(composer: m_2, changed: Int) {
        // Nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as q_2
            if (skippingComposer.G()) {
                skippingComposer.U()
                return
            }
        }
        var icon: c0.e_2?
        if (BrowserScreenKt.`BrowserScreen$lambda$19`(this.isDesktopModeDelegate)) {
            icon = a.a_2.h
            // Each icon is built only the first time it is needed and kept in a static field.
            // Later compositions reuse it, so the path is not rebuilt on every recomposition.
            if (icon == null) {
                // Lazily built and cached vector icon
                val builder = d_2("Rounded.DesktopWindows", false)
                val defaultFillType = y_2.a
                val fill = G_2(Y.q_2.b)
                val path = a1_2(1)
                path.h(21.0f, 2.0f)
                path.f(3.0f, 2.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.l(12.0f)
                path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.e(7.0f)
                path.l(2.0f)
                path.f(9.0f, 20.0f)
                path.c(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.j(0.45f, 1.0f, 1.0f, 1.0f)
                path.e(6.0f)
                path.c(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.j(-0.45f, -1.0f, -1.0f, -1.0f)
                path.e(-1.0f)
                path.l(-2.0f)
                path.e(7.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.f(23.0f, 4.0f)
                path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.a()
                path.h(20.0f, 16.0f)
                path.f(4.0f, 16.0f)
                path.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
                path.f(3.0f, 5.0f)
                path.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
                path.e(16.0f)
                path.c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
                path.l(10.0f)
                path.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
                path.a()
                d_2.a(builder, path.i, fill)
                icon = builder.b()
                a.a_2.h = icon
            }
        } else {
            icon = B1.a_2.j
            // This cache is separate from the desktop one. Each is filled independently, and only
            // when its branch is first taken.
            if (icon == null) {
                // Lazily built and cached vector icon
                val builder = d_2("Rounded.PhoneAndroid", false)
                val defaultFillType = y_2.a
                val fill = G_2(Y.q_2.b)
                val path = a1_2(1)
                path.h(16.0f, 1.0f)
                path.f(8.0f, 1.0f)
                path.b(6.34f, 1.0f, 5.0f, 2.34f, 5.0f, 4.0f)
                path.l(16.0f)
                path.c(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                path.e(8.0f)
                path.c(1.66f, 0.0f, 3.0f, -1.34f, 3.0f, -3.0f)
                path.f(19.0f, 4.0f)
                path.c(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                path.a()
                path.h(13.5f, 21.0f)
                path.e(-3.0f)
                path.c(-0.28f, 0.0f, -0.5f, -0.22f, -0.5f, -0.5f)
                path.j(0.22f, -0.5f, 0.5f, -0.5f)
                path.e(3.0f)
                path.c(0.28f, 0.0f, 0.5f, 0.22f, 0.5f, 0.5f)
                path.j(-0.22f, 0.5f, -0.5f, 0.5f)
                path.a()
                path.h(17.0f, 18.0f)
                path.f(7.0f, 18.0f)
                path.f(7.0f, 4.0f)
                path.e(10.0f)
                path.l(14.0f)
                path.a()
                d_2.a(builder, path.i, fill)
                icon = builder.b()
                B1.a_2.j = icon
            }
        }
        // The tint uses the same flag: in desktop mode it is the fixed blue from ColorKt,
        // otherwise the value read from the composer, so the phone icon follows the theme.
        val composer3 = composer as q_2
        composer3.Z(506864136)
        val tint: Long = if (BrowserScreenKt.`BrowserScreen$lambda$19`(this.isDesktopModeDelegate)) ColorKt.getGoogleBlue() else (composer3.m(M0_2.a) as K0_2).s
        composer3.t(false)
        v1_2.a(icon, "切换 UA", null, tint, composer3, 48, 4)
    }
}
