package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2

internal class GoogleSettingsViewLambda8 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        L4.b("总周数", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
            131070)
    }

    /**
     * INSTANCE is created once when the class initialises and then reused, since the lambda
     * captures nothing.
     */
    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda8()
    }
}
