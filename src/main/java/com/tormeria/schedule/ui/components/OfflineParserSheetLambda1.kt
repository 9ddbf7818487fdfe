package com.tormeria.schedule.ui.components

import E.K0_2
import E.M0_2
import E.v1_2
import G.m_2
import G.q_2
import S.l_2
import androidx.compose.foundation.layout.b_2
import f0.c_2

internal object OfflineParserSheetLambda1 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Nothing changed and the composer can skip this group.
        if ((changed and 0xb) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // The second argument is null, unlike the header blocks that pass a string there. The
        // colour is read through the composer on each run.
        v1_2.a(
            c_2.r(), null,
            androidx.compose.foundation.layout.c_2.m(b_2.i(l_2.b, 6), 20),
            ((composer as q_2).m(M0_2.a) as K0_2).a,
            composer, 432, 0
        )
    }
}
