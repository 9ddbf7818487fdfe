package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import com.tormeria.schedule.ui.theme.anthropicCharcoal
import z1.e_2

internal object GoogleSettingsViewLambda2 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // The charcoal color and a.a_2.t(13) size go with 3078 and 131058, the same trailing
        // values as Lambda15.
        L4.b("显示非本周课程", null, anthropicCharcoal, a.a_2.t(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
    }
}
