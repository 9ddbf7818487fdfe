package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class GoogleSettingsViewLambda41 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            // If composerImpl.G() returns false, the label is still drawn even though the masked
            // bits equal 2.
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        L4.b("左侧栏显示具体起止时间", null, anthropicCharcoal, a_2.t(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3078, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda41()
    }
}
