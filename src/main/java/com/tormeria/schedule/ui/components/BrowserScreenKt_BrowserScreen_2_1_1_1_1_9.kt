package com.tormeria.schedule.ui.components

import E.v1_2
import G.e0_2
import G.m_2
import G.q_2
import kotlin.jvm.internal.Lambda
import z1.e_2

internal class BrowserScreenKt_BrowserScreen_2_1_1_1_1_9(private val isLoadingDelegate: e0_2) : Lambda<Any?>(2), e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        invoke(p1 as m_2, (p2 as Number).toInt())
        return n1.k_2.a
    }

    fun invoke(composer: m_2, changed: Int) {
        // Nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2) {
            val skippingComposer = composer as q_2
            if (skippingComposer.G()) {
                skippingComposer.U()
                return
            }
        }
        // The icon is chosen from the same loading flag as the stop/reload click handler, so the
        // two always agree.
        val icon = if (BrowserScreenKt.`BrowserScreen$lambda$13`(this.isLoadingDelegate)) B1.a_2.G() else B1.a_2.I()
        v1_2.a(icon, "刷新/停止", null, 0L, composer, 48, 12)
    }
}
