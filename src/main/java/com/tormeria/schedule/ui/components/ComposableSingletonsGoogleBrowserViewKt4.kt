package com.tormeria.schedule.ui.components

import E.v1_2
import G.m_2
import G.q_2
import f0.c_2

internal object ComposableSingletonsGoogleBrowserViewKt4 : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        if ((changed and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Passes null as the second argument and 12 as the last, where the course-sheet icons pass
        // 14.
        v1_2.a(c_2.r(), null, null, 0L, composer, 48, 12)
    }
}
