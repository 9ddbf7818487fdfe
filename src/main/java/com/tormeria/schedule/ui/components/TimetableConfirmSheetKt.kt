package com.tormeria.schedule.ui.components

import E.L4
import E.v1_2
import G.a1_2
import G.m_2
import G.q_2
import S.l_2
import T0.b_2
import Y.G_2
import androidx.compose.foundation.layout.c_2
import graphics.path.d_2
import graphics.path.y_2
import r.U_2
import z1.e_2
import z1.f_2

object `ComposableSingletons$TimetableConfirmSheetKt` {
    /**
     * Held in an object, so every composition shares this one instance instead of allocating a new
     * lambda on each recomposition.
     */
    internal val lambda_1: e_2 = O.a_2(369761768, `ComposableSingletons$TimetableConfirmSheetKt$1`.INSTANCE, false)

    internal val lambda_2: f_2 = O.a_2(1798315510, `ComposableSingletons$TimetableConfirmSheetKt$2`.INSTANCE, false)

    // Button content: sync icon followed by the label
    internal val lambda_3: f_2 = O.a_2(-98864001, content@{ _: U_2, composer: m_2, changed: Int ->
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return@content
            }
        }
        // The icon vector is built once and cached
        var icon = B1.a_2.m
        // A null field means the vector has not been built yet. The first composition builds it
        // and stores it, and later compositions and other callers of this field skip the path
        // work.
        if (icon == null) {
            val builder = d_2("Rounded.Sync", false)
            val fillType = y_2.a
            val fill = G_2(Y.q_2.b)
            val pathBuilder = a1_2(1)
            // The icon is two closed subpaths, each ending in a(). The second one, starting at
            // (12,18), repeats the first with every offset negated, so the two halves mirror each
            // other around the centre (12,12).
            pathBuilder.h(12.0f, 4.0f)
            pathBuilder.f(12.0f, 2.21f)
            pathBuilder.c(0.0f, -0.45f, -0.54f, -0.67f, -0.85f, -0.35f)
            pathBuilder.g(-2.8f, 2.79f)
            pathBuilder.c(-0.2f, 0.2f, -0.2f, 0.51f, 0.0f, 0.71f)
            pathBuilder.g(2.79f, 2.79f)
            pathBuilder.c(0.32f, 0.31f, 0.86f, 0.09f, 0.86f, -0.36f)
            pathBuilder.f(12.0f, 6.0f)
            pathBuilder.c(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f)
            pathBuilder.c(0.0f, 0.79f, -0.15f, 1.56f, -0.44f, 2.25f)
            pathBuilder.c(-0.15f, 0.36f, -0.04f, 0.77f, 0.23f, 1.04f)
            pathBuilder.c(0.51f, 0.51f, 1.37f, 0.33f, 1.64f, -0.34f)
            pathBuilder.c(0.37f, -0.91f, 0.57f, -1.91f, 0.57f, -2.95f)
            pathBuilder.c(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f)
            pathBuilder.a()
            pathBuilder.h(12.0f, 18.0f)
            pathBuilder.c(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f)
            pathBuilder.c(0.0f, -0.79f, 0.15f, -1.56f, 0.44f, -2.25f)
            pathBuilder.c(0.15f, -0.36f, 0.04f, -0.77f, -0.23f, -1.04f)
            pathBuilder.c(-0.51f, -0.51f, -1.37f, -0.33f, -1.64f, 0.34f)
            pathBuilder.b(4.2f, 9.96f, 4.0f, 10.96f, 4.0f, 12.0f)
            pathBuilder.c(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f)
            pathBuilder.l(1.79f)
            pathBuilder.c(0.0f, 0.45f, 0.54f, 0.67f, 0.85f, 0.35f)
            pathBuilder.g(2.79f, -2.79f)
            pathBuilder.c(0.2f, -0.2f, 0.2f, -0.51f, 0.0f, -0.71f)
            pathBuilder.g(-2.79f, -2.79f)
            pathBuilder.c(-0.31f, -0.31f, -0.85f, -0.09f, -0.85f, 0.36f)
            pathBuilder.f(12.0f, 18.0f)
            pathBuilder.a()
            d_2.a(builder, pathBuilder.i, fill)
            icon = builder.b()
            B1.a_2.m = icon
        }
        // The icon is size 16 with a gap of 6 before the label. lambda_4 uses the same values, so
        // the two buttons line up.
        val modifier = l_2.b
        v1_2.a(icon, null, c_2.m(modifier, 16), 0L, composer, 432, 8)
        b_2.h(composer, c_2.p(modifier, 6))
        L4.b("\u66ff\u6362\u5f53\u524d\u8bfe\u8868", null, 0L, a.a_2.t(13), null, z0.k_2.n, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 199686, 0, 131030)
    }, false)

    // Button content: add-card icon followed by the label
    internal val lambda_4: f_2 = O.a_2(-1574086104, content@{ _: U_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return@content
            }
        }
        // The icon vector is built once and cached
        var icon = a.a_2.d
        if (icon == null) {
            val builder = d_2("Rounded.AddCard", false)
            val fillType = y_2.a
            val fill = G_2(Y.q_2.b)
            val pathBuilder = a1_2(1)
            // Three closed subpaths. The first starts at (14,19), the second at (20,8), and the
            // third at (20,22) traces the small cross in the lower right using 1-unit rounded
            // corners.
            pathBuilder.h(14.0f, 19.0f)
            pathBuilder.c(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
            pathBuilder.d(4.0f)
            pathBuilder.l(-6.0f)
            pathBuilder.e(18.0f)
            pathBuilder.k(6.0f)
            pathBuilder.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            pathBuilder.d(4.0f)
            pathBuilder.b(2.89f, 4.0f, 2.01f, 4.89f, 2.01f, 6.0f)
            pathBuilder.f(2.0f, 18.0f)
            pathBuilder.c(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
            pathBuilder.e(9.0f)
            pathBuilder.b(13.55f, 20.0f, 14.0f, 19.55f, 14.0f, 19.0f)
            pathBuilder.a()
            pathBuilder.h(20.0f, 8.0f)
            pathBuilder.d(4.0f)
            pathBuilder.k(6.0f)
            pathBuilder.e(16.0f)
            pathBuilder.k(8.0f)
            pathBuilder.a()
            pathBuilder.h(20.0f, 22.0f)
            pathBuilder.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            pathBuilder.l(-2.0f)
            pathBuilder.e(-2.0f)
            pathBuilder.c(-0.55f, 0.0f, -1.0f, -0.45f, -1.0f, -1.0f)
            pathBuilder.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            pathBuilder.e(2.0f)
            pathBuilder.l(-2.0f)
            pathBuilder.c(0.0f, -0.55f, 0.45f, -1.0f, 1.0f, -1.0f)
            pathBuilder.c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            pathBuilder.l(2.0f)
            pathBuilder.e(2.0f)
            pathBuilder.c(0.55f, 0.0f, 1.0f, 0.45f, 1.0f, 1.0f)
            pathBuilder.c(0.0f, 0.55f, -0.45f, 1.0f, -1.0f, 1.0f)
            pathBuilder.e(-2.0f)
            pathBuilder.l(2.0f)
            pathBuilder.b(21.0f, 21.55f, 20.55f, 22.0f, 20.0f, 22.0f)
            pathBuilder.a()
            d_2.a(builder, pathBuilder.i, fill)
            icon = builder.b()
            a.a_2.d = icon
        }
        val modifier = l_2.b
        v1_2.a(icon, null, c_2.m(modifier, 16), 0L, composer, 432, 8)
        b_2.h(composer, c_2.p(modifier, 6))
        // The label arguments match lambda_3, so both action buttons render with the same text
        // size and weight.
        L4.b("\u53e6\u5b58\u4e3a\u65b0\u8bfe\u8868", null, 0L, a.a_2.t(13), null, z0.k_2.n, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, composer, 199686, 0, 131030)
    }, false)

    internal val lambda_5: f_2 = O.a_2(-402621435, content@{ _: U_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return@content
            }
        }
        // Only the text is set here. Every other argument is left at its default, so this label
        // takes its style from the surrounding button.
        L4.b("\u786e\u8ba4\u521b\u5efa\u5e76\u4fdd\u5b58", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 6, 0, 131070)
    }, false)

    internal val lambda_6: f_2 = O.a_2(2133950934, content@{ _: U_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return@content
            }
        }
        L4.b("\u53d6\u6d88", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
            131070)
    }, false)

    internal val lambda_7: e_2 = O.a_2(297026673, content@{ composer: m_2, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return@content
            }
        }
        val unusedWeight = z0.k_2.j
        L4.b("\u53e6\u5b58\u4e3a\u65b0\u8bfe\u8868\u5b58\u6863", null, 0L, 0L, null, z0.k_2.n, null, 0L, null, null, 0L,
            0, false, 0, 0, null, null, composer, 196614, 0, 131038)
    }, false)

    internal val lambda_8: e_2 = O.a_2(1950141185, content@{ composer: m_2, changed: Int ->
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return@content
            }
        }
        // Placeholder content with no styling overrides, so it takes the text field's default
        // style.
        L4.b("\u5982: 2026\u79cb\u5b63\u5b66\u671f", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 6, 0, 131070)
    }, false)
}
