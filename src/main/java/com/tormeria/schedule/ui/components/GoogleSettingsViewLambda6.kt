package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2

internal class GoogleSettingsViewLambda6 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // Colour and size are passed as 0L here, and the trailing ints are 6 and 131070 rather
        // than the 3078 and 131058 used where both are given.
        L4.b("学期名称", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
            131070)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda6()
    }
}
