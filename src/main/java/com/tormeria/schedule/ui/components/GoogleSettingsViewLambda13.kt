package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import com.tormeria.schedule.ui.theme.anthropicMuted
import z1.e_2

internal object GoogleSettingsViewLambda13 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // This is the muted description under the clear-timetable label from Lambda11. It uses the
        // same color and trailing 131066 as Lambda10.
        L4.b("删除当前激活课表存档中的所有排课数据", null, anthropicMuted, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066)
    }
}
