package com.tormeria.schedule.ui.components

import E.L4
import E.v1_2
import S.l_2
import androidx.compose.foundation.layout.c_2
import androidx.compose.runtime.Composable
import com.tormeria.schedule.ui.theme.googleBlue
import r.U_2

/**
 * The same close icon as lambda6, described as "Close" (关闭).
 */
internal val lambda1: @Composable () -> Unit = {
    v1_2.a(
        imageVector = B1.a_2.G(),
        contentDescription = "关闭"
    )
}

/**
 * Placeholder text at size 12; the select-all and clear labels use 11.
 */
internal val lambda2: @Composable () -> Unit = {
    L4.b(
        text = "输入教务网址或搜索大学名称",
        fontSize = a.a_2.t(12)
    )
}

internal val lambda3: @Composable () -> Unit = {
    v1_2.a(
        imageVector = B1.a_2.E(),
        contentDescription = "前往",
        modifier = c_2.m(l_2.b, 16),
        tint = googleBlue
    )
}

internal val lambda4: @Composable () -> Unit = {
    L4.b(
        text = "一键抓取本页课表",
        fontWeight = z0.k_2.n
    )
}

/**
 * Unlike every other icon in this file, no content description is given.
 */
internal val lambda5: @Composable () -> Unit = {
    v1_2.a(
        imageVector = f0.c_2.r(),
        contentDescription = null
    )
}

internal val lambda6: @Composable () -> Unit = {
    v1_2.a(
        imageVector = B1.a_2.G(),
        contentDescription = "关闭"
    )
}

/**
 * Unlike the other lambdas here, lambda7 and lambda8 take a U_2 receiver.
 */
internal val lambda7: @Composable U_2.() -> Unit = {
    L4.b(
        text = "全选",
        fontSize = a.a_2.t(11)
    )
}

internal val lambda8: @Composable U_2.() -> Unit = {
    L4.b(
        text = "清空",
        fontSize = a.a_2.t(11)
    )
}
