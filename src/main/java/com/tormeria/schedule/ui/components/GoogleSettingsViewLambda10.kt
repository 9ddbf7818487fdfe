package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import com.tormeria.schedule.ui.theme.anthropicMuted
import z1.e_2

internal object GoogleSettingsViewLambda10 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // The 15 minutes exists only in this text; nothing here ties it to a reminder setting.
        // This call passes a color and ends in 131066, 4 below the 131070 of colorless calls.
        L4.b("自动附加上课前15分钟提醒，支持同步至系统日历", null, anthropicMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
    }
}
