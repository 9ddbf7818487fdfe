package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2
import r.U_2

internal object OfflineParserSheetLambda10 : (U_2, m_2, Int) -> Unit {
    override fun invoke(scope: U_2, composer: m_2, changed: Int) {
        // Nothing changed and the composer can skip this group.
        if ((changed and 0x51) == 16 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // The scope argument is never read. Only the changed flag and the composer decide whether
        // this call is skipped.
        L4.b("全选", null, 0L, a_2.t(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131062)
    }
}
