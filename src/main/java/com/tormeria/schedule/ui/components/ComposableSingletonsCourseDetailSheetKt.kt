package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope as U_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Book
import androidx.compose.material.icons.rounded.DeleteOutline
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Each property is built once, when this object is first used, and every later access gets that
 * same instance. The functions are only passed by reference here and are not called.
 */
object ComposableSingletonsCourseDetailSheetKt {
    internal val lambda_1: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::editCourseTitle
    internal val lambda_2: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::courseNameLabel
    internal val lambda_3: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::courseNamePlaceholder
    internal val lambda_4: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::classroomLabel
    internal val lambda_5: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::classroomPlaceholder
    internal val lambda_6: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::lambda6Icon
    internal val lambda_7: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::lambda7Icon
    internal val lambda_8: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::lambda8Content
    internal val lambda_9: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::lambda9Icon
    /**
     * lambda_10 and lambda_13 wrap functions that also take a U_2 first, so unlike the others they
     * are Function3.
     */
    internal val lambda_10: @Composable U_2.() -> Unit =
        ComposableSingletonsCourseDetailSheetKt::lambda10ButtonIcon
    internal val lambda_11: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::deleteCourseTitle
    internal val lambda_12: @Composable () -> Unit =
        ComposableSingletonsCourseDetailSheetKt::notePlaceholder
    internal val lambda_13: @Composable U_2.() -> Unit =
        ComposableSingletonsCourseDetailSheetKt::deleteAllWeeksText

    /**
     * Shows "编辑课程" ("Edit course").
     */
    @Composable
    private fun editCourseTitle(): Unit {
        Text("编辑课程")
    }

    @Composable
    private fun courseNameLabel(): Unit {
        // The asterisk is part of the label text "课程名称 *" ("Course name *").
        Text("课程名称 *")
    }

    @Composable
    private fun courseNamePlaceholder(): Unit {
        // Example hint: "e.g. Advanced Mathematics, Microeconomics".
        Text("例如：高等数学、微观经济学")
    }

    @Composable
    private fun classroomLabel(): Unit {
        // Text is "上课教室" ("Classroom").
        Text("上课教室")
    }

    @Composable
    private fun classroomPlaceholder(): Unit {
        // Example hint: "e.g. Teaching Building 302".
        Text("如：教学楼 302")
    }

    @Composable
    private fun lambda6Icon(): Unit {
        Icon(Icons.Rounded.Book, contentDescription = null)
    }

    @Composable
    private fun lambda7Icon(): Unit {
        Icon(Icons.Rounded.Person, contentDescription = null)
    }

    /**
     * Draws nothing.
     */
    @Composable
    private fun lambda8Content(): Unit {
    }

    @Composable
    private fun lambda9Icon(): Unit {
        Icon(Icons.Rounded.LocationOn, contentDescription = null)
    }

    /**
     * slot is never read.
     */
    @Composable
    private fun lambda10ButtonIcon(slot: U_2): Unit {
        Icon(Icons.Rounded.DeleteOutline, contentDescription = null)
    }

    @Composable
    private fun deleteCourseTitle(): Unit {
        // Text is "删除课程" ("Delete course").
        Text("删除课程")
    }

    @Composable
    private fun notePlaceholder(): Unit {
        // Example hint: "e.g. exam week moved earlier, lab report".
        Text("如：考试周提前、实验报告")
    }

    @Composable
    private fun deleteAllWeeksText(slot: U_2): Unit {
        // Text is "删除全部周次" ("Delete all weeks").
        Text("删除全部周次")
    }
}
