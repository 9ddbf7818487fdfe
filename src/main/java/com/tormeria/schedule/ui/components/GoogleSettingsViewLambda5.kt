package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2
import com.tormeria.schedule.ui.theme.anthropicMuted

internal class GoogleSettingsViewLambda5 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // The muted colour, a_2.t(11) and trailing 3078, 0, 131058 match the other muted-label
        // lambdas, so these labels render alike.
        L4.b("开启展示7天，关闭展示周一至周五", null, anthropicMuted, a_2.t(11), null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, null, composer, 3078, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda5()
    }
}
