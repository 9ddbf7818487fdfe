package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import r.U_2

internal object ComposableSingletonsGoogleBrowserViewKt7 : (U_2, m_2, Int) -> Unit {
    override operator fun invoke(scope: U_2, composer: m_2, changed: Int) {
        // Same 0x51 rule as the "全选" holder: 16 returns early, 17 does not.
        if ((changed and 0x51) == 16 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Text is "清空" ("Clear").
        L4.b("清空", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
