package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class GoogleSettingsViewLambda4 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // Any other masked value, such as changed = 3 (3 and 11 = 3), skips the check and always
        // draws this label.
        L4.b("显示周末 (周六与周日)", null, anthropicCharcoal, a_2.t(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3078, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda4()
    }
}
