package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import z1.e_2

internal object GoogleSettingsViewLambda16 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // This is a plain label with no color or size, so the trailing values are 6, 0 and 131070.
        L4.b("默认教务系统网址", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
