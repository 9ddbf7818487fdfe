package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class GoogleSettingsViewLambda9 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // Only the colour is set here while size stays 0L, and the last int is 131066, between the
        // all-default 131070 and the colour-and-size 131058.
        L4.b("导出当前课表到系统日历 (.ics)", null, anthropicCharcoal, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 6, 0, 131066)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda9()
    }
}
