package com.tormeria.schedule.ui.components

import E.K0_2
import E.L4
import E.M0_2
import E.v1_2
import G.m_2
import G.q_2
import S.l_2
import f0.c_2
import r.U_2

internal object `ComposableSingletons$HeaderBarKt` {

    // Each block skips its content when its inputs are unchanged and the composer allows skipping.
    internal val lambda_1: (m_2, Int) -> Any? = O.a_2(1349612431, { composer: m_2, changed: Int ->
        if ((changed and 0xb) == 2 && (composer as q_2).G()) {
            composer.U()
        } else {
            // The colour is read through the composer each time the block runs rather than stored
            // in the singleton.
            val color = ((composer as q_2).m(M0_2.a) as K0_2).d
            val fontSize = a.a_2.t(10)
            val fontWeight = z0.k_2.n
            L4.b("本周", androidx.compose.foundation.layout.b_2.j(l_2.b, 6, 2), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199734, 0, 131024)
        }
    }, false)

    /**
     * The first argument is never read. The skip test looks only at the changed flag: under the
     * 0x51 mask, 16 means bit 4 is set and bits 0 and 6 are clear.
     */
    internal val lambda_2: (Any?, m_2, Int) -> Any? = O.a_2(-992536237, { _: U_2, composer: m_2, changed: Int ->
        if ((changed and 0x51) == 16 && (composer as q_2).G()) {
            composer.U()
        } else {
            val icon = c_2.r()
            // The same literal is passed again as the label below, so editing one leaves the other
            // unchanged.
            val description = "识别"
            val modifier = androidx.compose.foundation.layout.c_2.m(l_2.b, 14)
            v1_2.a(icon, description, modifier, 0L, composer, 432, 8)
            T0.b_2.h(composer, androidx.compose.foundation.layout.c_2.p(l_2.b, 4))
            L4.b("识别", null, 0L, a.a_2.t(12), null, z0.k_2.n, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030)
        }
    }, false)

    internal val lambda_3: (m_2, Int) -> Any? = O.a_2(-1770651264, { composer: m_2, changed: Int ->
        if ((changed and 0xb) == 2 && (composer as q_2).G()) {
            composer.U()
        } else {
            v1_2.a(c_2.p(), "添加课程", null, ((composer as q_2).m(M0_2.a) as K0_2).q, composer, 48, 4)
        }
    }, false)

    internal val lambda_4: (m_2, Int) -> Any? = O.a_2(1700017975, { composer: m_2, changed: Int ->
        if ((changed and 0xb) == 2 && (composer as q_2).G()) {
            composer.U()
        } else {
            v1_2.a(a.a_2.r(), "设置", null, ((composer as q_2).m(M0_2.a) as K0_2).s, composer, 48, 4)
        }
    }, false)
}
