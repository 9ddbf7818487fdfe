package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2
import com.tormeria.schedule.ui.theme.anthropicMuted

internal class GoogleSettingsViewLambda40 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        L4.b("在卡片上显示授课教师姓名", null, anthropicMuted, a_2.t(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3078, 0, 131058)
    }

    /**
     * One shared instance is enough because invoke reads only its arguments and holds no state of
     * its own.
     */
    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda40()
    }
}
