package com.tormeria.schedule.ui.components

import E.L4
import E.v1_2
import G.m_2
import G.q_2
import S.l_2
import T0.b_2
import graphics.path.e_2
import f0.c_2
import r.U_2
import z1.f_2

internal object GoogleSettingsViewLambda18 : f_2<U_2, m_2, Int, Unit> {
    override fun invoke(buttonScope: U_2, composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        val icon: e_2 = c_2.v()
        val modifier = l_2.b
        v1_2.a(icon, null, androidx.compose.foundation.layout.c_2.m(modifier, 18), 0L, composer, 432, 8)
        // An 8-wide spacer separates the 18-size icon from the label. The label passes z0.k_2.n
        // and ends in 196614 and 131038.
        b_2.h(composer, androidx.compose.foundation.layout.c_2.p(modifier, 8))
        L4.b("打开内置教务浏览器", null, 0L, 0L, null, z0.k_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131038)
    }
}
