package com.tormeria.schedule.ui.components

import E.K0_2
import E.M0_2
import E.v1_2
import G.c1_2
import G.m_2
import G.q_2
import f0.c_2
import z1.e_2

internal object GoogleSettingsViewLambda14 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        val icon: c0.e_2 = c_2.t()
        val localColorScheme: c1_2 = M0_2.a
        // The icon and color match Lambda12. The description and modifier are null here, so the
        // trailing integers differ: 48, 4 instead of 432, 0.
        v1_2.a(icon, null, null, ((composer as q_2).m(localColorScheme) as K0_2).w, composer, 48, 4)
    }
}
