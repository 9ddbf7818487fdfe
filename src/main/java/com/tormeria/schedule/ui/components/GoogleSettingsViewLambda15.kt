package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import com.tormeria.schedule.ui.theme.anthropicMuted
import z1.e_2

internal object GoogleSettingsViewLambda15 : e_2<m_2, Int, Unit> {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // The size uses a.a_2.s(11.5), a different call from a.a_2.t(13) in Lambda2. Supplying a
        // size goes with 3078 and 131058, as in Lambda2.
        L4.b("自定义教务系统登录入口、阿里云函数接口与识别设置", null, anthropicMuted, a.a_2.s(11.5), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058)
    }
}
