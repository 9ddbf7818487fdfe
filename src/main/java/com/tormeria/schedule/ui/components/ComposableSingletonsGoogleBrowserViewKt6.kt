package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import r.U_2

internal object ComposableSingletonsGoogleBrowserViewKt6 : (U_2, m_2, Int) -> Unit {
    override operator fun invoke(scope: U_2, composer: m_2, changed: Int) {
        // Like the other three-argument holders, the early return needs flags with bit 4 set and
        // bits 0 and 6 clear. scope is never read.
        if ((changed and 0x51) == 16 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Text is "全选" ("Select all").
        L4.b("全选", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
