/*
 * Keeps the fixed text and icon pieces of the course detail sheet as Composable functions, each
 * paired with a stored Function2 or Function3 field built by ComposableLambdas.instance from a
 * number, a reference to that function and false. A Kotlin object is initialized once, on first
 * use, so every read of a field returns the same stored value instead of a new lambda. None of the
 * functions take data, so what each one draws never changes.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Book
import androidx.compose.material.icons.rounded.DeleteOutline
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

object CourseDetailSheetComposables {
    /**
     * Each field pairs its own number with one function, and no two fields here use the same
     * number.
     */
    internal val editCourseTitleLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            -1006548545,
            CourseDetailSheetComposables::editCourseTitle,
            false
        )
    internal val courseNameLabelLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            105523777,
            CourseDetailSheetComposables::courseNameLabel,
            false
        )
    internal val courseNamePlaceholderLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            -48249278,
            CourseDetailSheetComposables::courseNamePlaceholder,
            false
        )
    internal val classroomLabelLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            -980305722,
            CourseDetailSheetComposables::classroomLabel,
            false
        )
    internal val classroomPlaceholderLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            -1211568441,
            CourseDetailSheetComposables::classroomPlaceholder,
            false
        )
    internal val courseNameIconLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            2143250351,
            CourseDetailSheetComposables::courseNameIcon,
            false
        )
    internal val teacherIconLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            -1056890512,
            CourseDetailSheetComposables::teacherIcon,
            false
        )
    /**
     * Wraps emptySlot, so this field yields content that adds nothing to the screen.
     */
    internal val emptySlotLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            1358514661,
            CourseDetailSheetComposables::emptySlot,
            false
        )
    internal val classroomIconLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            187103438,
            CourseDetailSheetComposables::classroomIcon,
            false
        )
    /**
     * This and deleteAllWeeksTextLambda wrap functions that also take a RowScope first, so unlike the others they
     * are Function3.
     */
    internal val deleteButtonIconLambda: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdas.instance(
            2067711888,
            CourseDetailSheetComposables::deleteButtonIcon,
            false
        )
    internal val deleteCourseTitleLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            1758637866,
            CourseDetailSheetComposables::deleteCourseTitle,
            false
        )
    internal val notePlaceholderLambda: Function2<Composer, Int, Unit> =
        ComposableLambdas.instance(
            11620075,
            CourseDetailSheetComposables::notePlaceholder,
            false
        )
    internal val deleteAllWeeksTextLambda: Function3<RowScope, Composer, Int, Unit> =
        ComposableLambdas.instance(
            527178570,
            CourseDetailSheetComposables::deleteAllWeeksText,
            false
        )

    /**
     * Shows "编辑课程" ("Edit course").
     */
    @Composable
    internal fun editCourseTitle(): Unit {
        // All titles, labels and placeholders are hard-coded Chinese strings rather than string
        // resources, so changing the wording or language means editing each function.
        Text("编辑课程")
    }

    @Composable
    internal fun courseNameLabel(): Unit {
        // Reads "Course name" followed by an asterisk.
        Text("课程名称 *")
    }

    @Composable
    internal fun courseNamePlaceholder(): Unit {
        // Placeholder text meaning "e.g.: Advanced Mathematics, Microeconomics".
        Text("例如：高等数学、微观经济学")
    }

    @Composable
    internal fun classroomLabel(): Unit {
        Text("上课教室")
    }

    @Composable
    internal fun classroomPlaceholder(): Unit {
        // Placeholder text meaning "e.g.: Teaching Building 302".
        Text("如：教学楼 302")
    }

    @Composable
    internal fun courseNameIcon(): Unit {
        // contentDescription is null, so accessibility services get no label for this icon; the
        // same holds for every icon in this object.
        Icon(Icons.Rounded.Book, contentDescription = null)
    }

    @Composable
    internal fun teacherIcon(): Unit {
        Icon(Icons.Rounded.Person, contentDescription = null)
    }

    /**
     * Draws nothing.
     */
    @Composable
    internal fun emptySlot(): Unit {
    }

    @Composable
    internal fun classroomIcon(): Unit {
        Icon(Icons.Rounded.LocationOn, contentDescription = null)
    }

    /**
     * slot is never read.
     */
    @Composable
    internal fun deleteButtonIcon(slot: RowScope): Unit {
        Icon(Icons.Rounded.DeleteOutline, contentDescription = null)
    }

    @Composable
    internal fun deleteCourseTitle(): Unit {
        // Reads "Delete course".
        Text("删除课程")
    }

    @Composable
    internal fun notePlaceholder(): Unit {
        // Placeholder text meaning "e.g.: exam week moved earlier, lab report".
        Text("如：考试周提前、实验报告")
    }

    /**
     * As in deleteButtonIcon, the RowScope parameter is never read; it only lets the function
     * reference match the Function3 type of deleteAllWeeksTextLambda.
     */
    @Composable
    internal fun deleteAllWeeksText(slot: RowScope): Unit {
        // Reads "Delete all weeks".
        Text("删除全部周次")
    }
}
