package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import z0.k_2

internal object ComposableSingletonsGoogleBrowserViewKt3 : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        if ((changed and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        val localValue = k_2.j
        // Text means "Grab this page's timetable in one tap". k_2.n fills the sixth slot, which
        // the other text calls leave null.
        L4.b("一键抓取本页课表", null, 0L, 0L, null, k_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
    }
}
