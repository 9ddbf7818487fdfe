package com.tormeria.schedule.ui.components

import E.v1_2
import G.a1_2
import G.m_2
import G.q_2
import Y.G_2
import a.a_2
import graphics.path.d_2
import graphics.path.y_2
import com.tormeria.schedule.ui.theme.googleBlue

internal object ComposableSingletonsGoogleBrowserViewKt2 : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        if ((changed and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Build the rounded forward-arrow icon once and cache it
        var localValue = a_2.e
        // a_2.e is shared by every call. Only a call that finds it null runs the path steps, and
        // later calls reuse the stored object.
        if (localValue == null) {
            val imageVector = d_2("Rounded.ArrowForward", false)
            var build = y_2.a
            var solidColor = G_2(Y.q_2.b)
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
            d_2.a(imageVector, pathBuilder.i, solidColor)
            localValue = imageVector.b()
            a_2.e = localValue
        }
        // Unlike the other icons, this one passes the text "前往" ("Go") and googleBlue instead of
        // null and 0L.
        v1_2.a(localValue, "前往", null, googleBlue, composer, 3120, 4)
    }
}
