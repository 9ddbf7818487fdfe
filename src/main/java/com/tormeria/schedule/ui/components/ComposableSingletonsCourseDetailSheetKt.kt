package com.tormeria.schedule.ui.components

import E.L4
import E.v1_2
import G.m_2
import G.q_2
import f0.c_2
import r.U_2

/**
 * Each property is built once, when this object is first used, and every later access gets that
 * same instance. The functions are only passed by reference here and are not called.
 */
object ComposableSingletonsCourseDetailSheetKt {
    internal val lambda_1: Function2<m_2, Int, Unit> =
        O.a_2(
            -1006548545,
            ComposableSingletonsCourseDetailSheetKt::editCourseTitle,
            false
        )
    internal val lambda_2: Function2<m_2, Int, Unit> =
        O.a_2(
            105523777,
            ComposableSingletonsCourseDetailSheetKt::courseNameLabel,
            false
        )
    internal val lambda_3: Function2<m_2, Int, Unit> =
        O.a_2(
            -48249278,
            ComposableSingletonsCourseDetailSheetKt::courseNamePlaceholder,
            false
        )
    internal val lambda_4: Function2<m_2, Int, Unit> =
        O.a_2(
            -980305722,
            ComposableSingletonsCourseDetailSheetKt::classroomLabel,
            false
        )
    internal val lambda_5: Function2<m_2, Int, Unit> =
        O.a_2(
            -1211568441,
            ComposableSingletonsCourseDetailSheetKt::classroomPlaceholder,
            false
        )
    internal val lambda_6: Function2<m_2, Int, Unit> =
        O.a_2(
            2143250351,
            ComposableSingletonsCourseDetailSheetKt::lambda6Icon,
            false
        )
    internal val lambda_7: Function2<m_2, Int, Unit> =
        O.a_2(
            -1056890512,
            ComposableSingletonsCourseDetailSheetKt::lambda7Icon,
            false
        )
    internal val lambda_8: Function2<m_2, Int, Unit> =
        O.a_2(
            1358514661,
            ComposableSingletonsCourseDetailSheetKt::lambda8Content,
            false
        )
    internal val lambda_9: Function2<m_2, Int, Unit> =
        O.a_2(
            187103438,
            ComposableSingletonsCourseDetailSheetKt::lambda9Icon,
            false
        )
    /**
     * lambda_10 and lambda_13 wrap functions that also take a U_2 first, so unlike the others they
     * are Function3.
     */
    internal val lambda_10: Function3<U_2, m_2, Int, Unit> =
        O.a_2(
            2067711888,
            ComposableSingletonsCourseDetailSheetKt::lambda10ButtonIcon,
            false
        )
    internal val lambda_11: Function2<m_2, Int, Unit> =
        O.a_2(
            1758637866,
            ComposableSingletonsCourseDetailSheetKt::deleteCourseTitle,
            false
        )
    internal val lambda_12: Function2<m_2, Int, Unit> =
        O.a_2(
            11620075,
            ComposableSingletonsCourseDetailSheetKt::notePlaceholder,
            false
        )
    internal val lambda_13: Function3<U_2, m_2, Int, Unit> =
        O.a_2(
            527178570,
            ComposableSingletonsCourseDetailSheetKt::deleteAllWeeksText,
            false
        )

    /**
     * Shows "编辑课程" ("Edit course"). Mask 11 keeps bits 0, 1 and 3, and the early return needs
     * exactly bit 1 of those. So key 2 or 6 qualifies, while 3 or 10 does not.
     */
    private fun editCourseTitle(it: m_2, key: Int): Unit {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((key and 11) == 2 && (it as q_2).G()) {
            it.U()
            return
        }
        L4.b("编辑课程", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, it, 6, 0, 131070)
    }

    private fun courseNameLabel(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // The asterisk is part of the label text "课程名称 *" ("Course name *").
        L4.b("课程名称 *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    private fun courseNamePlaceholder(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Example hint: "e.g. Advanced Mathematics, Microeconomics".
        L4.b("例如：高等数学、微观经济学", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    private fun classroomLabel(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Text is "上课教室" ("Classroom").
        L4.b("上课教室", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    private fun classroomPlaceholder(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Example hint: "e.g. Teaching Building 302".
        L4.b("如：教学楼 302", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    private fun lambda6Icon(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        v1_2.a(c_2.a(), null, null, 0L, composer, 48, 14)
    }

    private fun lambda7Icon(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        v1_2.a(B1.a_2.C(), null, null, 0L, composer, 48, 14)
    }

    /**
     * No call follows the check, so the result is the same whether or not it returns early.
     */
    private fun lambda8Content(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
        }
    }

    private fun lambda9Icon(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        v1_2.a(B1.a_2.u(), null, null, 0L, composer, 48, 14)
    }

    /**
     * Mask 0x51 keeps bits 0, 4 and 6, and the early return needs exactly bit 4. So flags 16 or 48
     * qualify, while 17 or 80 do not. slot is never read.
     */
    private fun lambda10ButtonIcon(slot: U_2, composer: m_2, flags: Int): Unit {
        if ((flags and 0x51) == 16 && (composer as q_2).G()) {
            composer.U()
            return
        }
        v1_2.a(c_2.k(), null, null, 0L, composer, 48, 14)
    }

    private fun deleteCourseTitle(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Text is "删除课程" ("Delete course").
        L4.b("删除课程", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    private fun notePlaceholder(composer: m_2, key: Int): Unit {
        if ((key and 11) == 2 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Example hint: "e.g. exam week moved earlier, lab report".
        L4.b("如：考试周提前、实验报告", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }

    private fun deleteAllWeeksText(slot: U_2, composer: m_2, flags: Int): Unit {
        if ((flags and 0x51) == 16 && (composer as q_2).G()) {
            composer.U()
            return
        }
        // Text is "删除全部周次" ("Delete all weeks").
        L4.b("删除全部周次", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070)
    }
}
