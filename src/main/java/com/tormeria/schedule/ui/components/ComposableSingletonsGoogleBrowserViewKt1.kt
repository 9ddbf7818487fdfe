package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2

internal object ComposableSingletonsGoogleBrowserViewKt1 : (m_2, Int) -> Unit {
    override operator fun invoke(composer: m_2, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Hint "输入教务网址或搜索大学名称" ("Enter the academic site URL or search a university name"). It
        // passes a_2.t(12) where the other text calls pass 0L.
        L4.b("输入教务网址或搜索大学名称", null, 0L, a_2.t(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
    }
}
