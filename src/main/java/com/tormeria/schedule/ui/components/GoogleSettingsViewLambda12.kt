package com.tormeria.schedule.ui.components

import E.K0_2
import E.M0_2
import E.v1_2
import G.c1_2
import G.m_2
import G.q_2
import S.l_2
import S.o_2
import f0.c_2
import z1.e_2

internal object GoogleSettingsViewLambda12 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // This is the same c_2.t() icon as Lambda14. This one passes "删除" and a size-16 modifier
        // and ends in 432, 0. Lambda14 passes null for both and ends in 48, 4.
        val icon: c0.e_2 = c_2.t()
        val modifier: o_2 = androidx.compose.foundation.layout.c_2.m(l_2.b, 16)
        val localColorScheme: c1_2 = M0_2.a
        v1_2.a(icon, "删除", modifier, ((composer as q_2).m(localColorScheme) as K0_2).w, composer, 432, 0)
    }
}
