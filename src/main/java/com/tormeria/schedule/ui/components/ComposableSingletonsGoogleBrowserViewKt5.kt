package com.tormeria.schedule.ui.components

import B1.a_2
import E.v1_2
import G.m_2
import G.q_2

internal object ComposableSingletonsGoogleBrowserViewKt5 : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        if ((changed and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Passes the text "关闭" ("Close") where the other icon calls pass null.
        v1_2.a(a_2.G(), "关闭", null, 0L, composer, 48, 12)
    }
}
