package com.tormeria.schedule.ui.components

import E.L4
import G.m_2
import G.q_2

internal class GoogleSettingsViewLambda7 : (m_2, Int) -> Unit {
    override fun invoke(composer: m_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as q_2
            if (composerImpl.G()) {
                composerImpl.U()
                return
            }
        }
        // Only the label text differs from the other lambdas with 0L colour and size, so a styling
        // change must be repeated in each.
        L4.b("开学日期 (第一周周一)", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
            6, 0, 131070)
    }

    companion object {
        @JvmField
        val INSTANCE = GoogleSettingsViewLambda7()
    }
}
