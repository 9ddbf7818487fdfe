package com.tormeria.schedule.ui.components

import E.v1_2
import G.a1_2
import G.m_2
import G.q_2
import S.l_2
import Y.G_2
import graphics.path.d_2
import graphics.path.y_2
import com.tormeria.schedule.ui.theme.anthropicMuted
import f0.c_2
import z1.e_2

internal object GoogleSettingsViewLambda1 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // The built path is cached in the shared field c_2.f, so the drawing commands below run
        // only on the first call.
        var path: c0.e_2? = c_2.f
        if (path == null) {
            // Build the rounded edit icon once and cache it
            val builder = d_2("Rounded.Edit", false)
            val fillType = y_2.a
            val solidColor = G_2(Y.q_2.b)
            val path2 = a1_2(1)
            path2.h(3.0f, 17.46f)
            path2.l(3.04f)
            path2.c(0.0f, 0.28f, 0.22f, 0.5f, 0.5f, 0.5f)
            path2.e(3.04f)
            path2.c(0.13f, 0.0f, 0.26f, -0.05f, 0.35f, -0.15f)
            path2.f(17.81f, 9.94f)
            path2.g(-3.75f, -3.75f)
            path2.f(3.15f, 17.1f)
            path2.c(-0.1f, 0.1f, -0.15f, 0.22f, -0.15f, 0.36f)
            path2.a()
            path2.h(20.71f, 7.04f)
            path2.c(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
            path2.g(-2.34f, -2.34f)
            path2.c(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
            path2.g(-1.83f, 1.83f)
            path2.g(3.75f, 3.75f)
            path2.g(1.83f, -1.83f)
            path2.a()
            d_2.a(builder, path2.i, solidColor)
            path = builder.b()
            // Without this write-back, every call would rebuild the path from scratch.
            c_2.f = path
        }
        // "重命名" is passed with a size-16 modifier and the muted color, matching the size and
        // argument pattern of the delete icon in Lambda12.
        v1_2.a(path, "重命名", androidx.compose.foundation.layout.c_2.m(l_2.b, 16), anthropicMuted, composer, 432, 0)
    }
}
