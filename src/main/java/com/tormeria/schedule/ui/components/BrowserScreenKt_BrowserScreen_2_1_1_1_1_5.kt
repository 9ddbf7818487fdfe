package com.tormeria.schedule.ui.components

import E.N1_2
import G.H0_2
import G.Y_2
import G.d_2
import G.e0_2
import G.m_2
import G.q0_2
import G.q_2
import G.s_2
import S.b_2
import S.l_2
import k0.F_2
import k0.V_2
import kotlin.jvm.internal.Lambda
import m0.h_2
import m0.j_2
import n0.J0_2
import r.T_2
import r.i_2
import z1.e_2

/**
 * Composable body for a row with two buttons: one switches to URL editing, the other loads the
 * typed URL. It captures state delegates so the button handlers can read and write screen state.
 */
internal class BrowserScreenKt_BrowserScreen_2_1_1_1_1_5(private val keyboardController: J0_2, private val isEditingUrlDelegate: e0_2, private val inputUrlDelegate: e0_2, private val currentUrlDelegate: e0_2, private val webViewInstanceDelegate: e0_2) : Lambda<Any?>(2), e_2 {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        this.invoke(p1 as m_2, (p2 as Number).toInt())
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
        val composer4 = composer as q_2
        composer4.Z(693286680)
        val modifier = l_2.b
        val rowMeasurePolicy: F_2 = T_2.a(i_2.a, b_2.o, composer4)
        composer4.Z(-1323940314)
        val compositeKeyHash = composer4.P
        val localMap: q0_2 = composer4.p()
        val nodeFactory: m0.i_2 = j_2.b
        val content: O.a_2 = V_2.i(modifier)
        // Any other type ends here with an exception, and nothing below runs.
        if (composer4.a !is d_2) {
            s_2.G()
            throw NullPointerException()
        }
        composer4.c0()
        if (composer4.O_3) {
            composer4.o(nodeFactory)
        } else {
            composer4.o0()
        }
        s_2.S(composer4, rowMeasurePolicy, j_2.f)
        s_2.S(composer4, localMap, j_2.e)
        val setCompositeKeyHash: h_2 = j_2.g
        // The key hash is written when O_3 is set, or when the stored value differs from the one
        // read at line 45, so an unchanged hash is not written again.
        if (composer4.O_3 || composer4.P() != compositeKeyHash) {
            A.m_2.p(compositeKeyHash, composer4, compositeKeyHash, setCompositeKeyHash)
        }
        A.m_2.q(0, content, H0_2(composer4), composer4, 2058660585)
        composer4.Z(-890659502)
        var editStateClick = composer4.P()
        val empty: Y_2 = G.l_2.a
        // The edit handler reads only isEditingUrlDelegate, so it is built once and the stored
        // instance is reused after that.
        if (editStateClick === empty) {
            editStateClick = BrowserScreenKt_BrowserScreen_2_1_1_1_1_5_1_1_1(this.isEditingUrlDelegate)
            composer4.l0(editStateClick)
        }
        val editStateAction = editStateClick as z1.a_2
        composer4.t(false)
        val singletons = ComposableSingletons_BrowserScreenKt.INSTANCE
        N1_2.f(editStateAction, null, false, null, null, singletons.`getLambda_3$app_release`(), composer4, 196614, 30)
        composer4.Z(-890651150)
        val keyboardChanged = composer4.g(this.keyboardController)
        var loadUrlClick = composer4.P()
        // The load handler captures keyboardController as well as the delegates. It is rebuilt
        // when that controller changes so a stale controller is never used. Changes to the
        // delegates alone do not rebuild it.
        if (keyboardChanged || loadUrlClick === empty) {
            loadUrlClick = BrowserScreenKt_BrowserScreen_2_1_1_1_1_5_1_2_1(this.inputUrlDelegate, this.keyboardController, this.isEditingUrlDelegate, this.currentUrlDelegate, this.webViewInstanceDelegate)
            composer4.l0(loadUrlClick)
        }
        val loadUrlAction = loadUrlClick as z1.a_2
        composer4.t(false)
        N1_2.f(loadUrlAction, null, false, null, null, singletons.`getLambda_4$app_release`(), composer4, 196608, 30)
        A.m_2.s(composer4, false, true, false, false)
    }
}
