package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2
import com.tormeria.schedule.ui.theme.anthropicCharcoal

internal class GoogleSettingsViewLambda39 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // Charcoal at a_2.t(13) here, versus muted at a_2.t(11) in the description lambdas; the
        // trailing 3078, 0, 131058 are the same in both.
        L4.b("显示任课教师", null, anthropicCharcoal, a_2.t(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3078, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda39()
    }
}
