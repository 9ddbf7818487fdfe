package com.tormeria.schedule.ui.components

import E.K0_2
import E.L4
import E.M0_2
import G.c1_2
import G.m_2
import G.q_2
import z1.e_2

internal object GoogleSettingsViewLambda11 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // The label color comes from field w of the value read through M0_2.a. Lambda12 and
        // Lambda14 use the same value for the delete icon.
        val localColorScheme: c1_2 = M0_2.a
        L4.b("清空当前课表课程", null, ((composer as q_2).m(localColorScheme) as K0_2).w, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
    }
}
