package com.tormeria.schedule.ui.components

import E.M0_2
import E.L4
import E.v1_2
import G.a1_2
import S.l_2
import Y.G_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import graphics.path.d_2
import com.tormeria.schedule.ui.theme.googleBlue

/**
 * The tint is read from M0_2.a.current each time this runs, rather than fixed to googleBlue.
 */
internal val browserScreenLambda1: @Composable () -> Unit = {
    v1_2.a(
        imageVector = B1.a_2.G(),
        contentDescription = "关闭",
        tint = M0_2.a.current.q
    )
}

/**
 * Reuses the close vector but is described as "Cancel" (取消) and sized with 18.
 */
internal val browserScreenLambda10: @Composable () -> Unit = {
    v1_2.a(
        imageVector = B1.a_2.G(),
        contentDescription = "取消",
        modifier = c_2.m(l_2.b, 18)
    )
}

internal val browserScreenLambda11: @Composable () -> Unit = {
    v1_2.a(
        imageVector = B1.a_2.E(),
        contentDescription = "前往",
        tint = googleBlue
    )
}

internal val browserScreenLambda12: @Composable () -> Unit = {
    // Builds the Rounded.MoreVert vector once and caches it
    var moreVert = B1.a_2.i
    if (moreVert == null) {
        // The three groups start at (12,8), (12,10) and (12,16), each with offsets of 2, giving
        // three stacked dots.
        val builder = d_2("Rounded.MoreVert", false)
        val fill = G_2(Y.q_2.b)
        val path = a1_2(1)
        path.h(12f, 8f)
        path.c(1.1f, 0f, 2f, -0.9f, 2f, -2f)
        path.j(-0.9f, -2f, -2f, -2f)
        path.j(-2f, 0.9f, -2f, 2f)
        path.j(0.9f, 2f, 2f, 2f)
        path.a()
        path.h(12f, 10f)
        path.c(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
        path.j(0.9f, 2f, 2f, 2f)
        path.j(2f, -0.9f, 2f, -2f)
        path.j(-0.9f, -2f, -2f, -2f)
        path.a()
        path.h(12f, 16f)
        path.c(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
        path.j(0.9f, 2f, 2f, 2f)
        path.j(2f, -0.9f, 2f, -2f)
        path.j(-0.9f, -2f, -2f, -2f)
        path.a()
        d_2.a(builder, path.i, fill)
        moreVert = builder.b()
        // Stored before use so later recompositions skip rebuilding.
        B1.a_2.i = moreVert
    }
    v1_2.a(
        imageVector = moreVert,
        contentDescription = "更多"
    )
}

internal val browserScreenLambda13: @Composable () -> Unit = {
    L4.b(
        text = "🏛️ 西北农林科技大学 办事大厅"
    )
}

internal val browserScreenLambda14: @Composable () -> Unit = {
    L4.b(
        text = "📚 西农 本科教务系统"
    )
}

internal val browserScreenLambda15: @Composable () -> Unit = {
    L4.b(
        text = "📋 粘贴剪贴板网址并打开"
    )
}

internal val browserScreenLambda16: @Composable () -> Unit = {
    L4.b(
        text = "🚀 在系统/Chrome浏览器中打开"
    )
}
