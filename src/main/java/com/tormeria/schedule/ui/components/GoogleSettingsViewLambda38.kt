package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2
import a.a_2
import com.tormeria.schedule.ui.theme.anthropicMuted

internal class GoogleSettingsViewLambda38 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            // The cast runs only when the masked bits equal 2, for example changed = 6 gives 6 and
            // 11 = 2; a composer of another type throws here.
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        L4.b("在卡片上显示上课地点与教室号", null, anthropicMuted, a_2.t(11), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 3078, 0, 131058)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda38()
    }
}
