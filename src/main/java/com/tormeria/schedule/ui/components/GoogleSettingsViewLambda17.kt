package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import z1.e_2

internal object GoogleSettingsViewLambda17 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // The address is display text only; nothing in this lambda reads it as a setting value.
        L4.b("如: https://jwxt.example.edu.cn", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
