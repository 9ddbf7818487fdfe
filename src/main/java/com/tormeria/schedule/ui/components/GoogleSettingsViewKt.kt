/*
 * Builds one shared function value for each piece of static content in the Google settings view.
 * That content covers icons, card toggle titles and descriptions, semester labels, export and
 * clear actions, school and AI endpoint fields, and the create, rename, delete and update dialogs.
 * Every property is a val on an object, so each is built once, when the object is first touched,
 * and then reused on every later read. Callers pick the property that fits their slot, and its
 * function type fixes which arguments they must pass.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.Composer

// Holds the composable lambda singletons of the Google settings view, keyed by their group ids.
internal object GoogleSettingsViewSingletons {

    /**
     * The object initializes its properties top to bottom on first access, so this call runs
     * before every other ComposableLambdas.instance call here; no property reads another, so
     * reordering them only changes the build order.
     */
    internal val renameSlotIcon: (Composer, Int) -> Any? = ComposableLambdas.instance(434210606, RenameSlotIcon, false)

    /**
     * Property names do match the value or class held: deleteSlotIcon holds
     * DeleteSlotIcon and showNonCurrentWeekTitle holds ShowNonCurrentWeekTitle. Each follows its class,
     * not an index.
     */
    internal val deleteSlotIcon: (Composer, Int) -> Any? = ComposableLambdas.instance(585499379, DeleteSlotIcon, false)

    /**
     * Takes only a Composer and an Int, like most properties here; a slot that hands in one more
     * argument needs one of the three-parameter properties instead.
     */
    internal val emptyContent: (Composer, Int) -> Any? = ComposableLambdas.instance(-1536156320, EmptyContent, false)

    internal val showRoomTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(532387441, ShowRoomTitle, false)

    /**
     * ShowRoomDescription through ShowSectionTimesDescription are held by showRoomDescription through
     * showSectionTimesDescription, so card toggle class objects sit early in the list.
     */
    internal val showRoomDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(380071092, ShowRoomDescription.INSTANCE::invoke, false)

    /**
     * Passes a reference bound to invoke on the INSTANCE field, while entries such as
     * renameSlotIcon pass their class value itself; both forms appear across the list.
     */
    internal val showTeacherTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(1843105768, ShowTeacherTitle.INSTANCE::invoke, false)

    internal val showTeacherDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(1495982443, ShowTeacherDescription.INSTANCE::invoke, false)

    internal val showSectionTimesTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(1254171241, ShowSectionTimesTitle.INSTANCE::invoke, false)

    internal val showSectionTimesDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(907047916, ShowSectionTimesDescription.INSTANCE::invoke, false)

    /**
     * Unlike the toggles around it, this entry and its description pass the class value directly
     * rather than an INSTANCE::invoke reference.
     */
    internal val showNonCurrentWeekTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(665236714, ShowNonCurrentWeekTitle, false)

    internal val showNonCurrentWeekDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(318113389, ShowNonCurrentWeekDescription, false)

    internal val showWeekendTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(76302187, ShowWeekendTitle.INSTANCE::invoke, false)

    internal val showWeekendDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(-270821138, ShowWeekendDescription.INSTANCE::invoke, false)

    /**
     * The semester fields use three labels, for name, start date and total weeks, all in the
     * two-parameter shape.
     */
    internal val semesterNameLabel: (Composer, Int) -> Any? = ComposableLambdas.instance(-229263284, SemesterNameLabel.INSTANCE::invoke, false)

    internal val startDateLabel: (Composer, Int) -> Any? = ComposableLambdas.instance(-1439362512, StartDateLabel.INSTANCE::invoke, false)

    internal val totalWeeksLabel: (Composer, Int) -> Any? = ComposableLambdas.instance(633615463, TotalWeeksLabel.INSTANCE::invoke, false)

    internal val exportIcsTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(-2049279569, ExportIcsTitle.INSTANCE::invoke, false)

    internal val exportIcsDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(2093371378, ExportIcsDescription, false)

    internal val clearCoursesTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(-738561242, ClearCoursesTitle, false)

    internal val clearCoursesDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(-1085684567, ClearCoursesDescription, false)

    internal val clearCoursesIcon: (Composer, Int) -> Any? = ComposableLambdas.instance(-1201392342, ClearCoursesIcon, false)

    /**
     * Describes the combined school and AI section; the school URL and AI endpoint fields that
     * follow each get a label and a placeholder.
     */
    internal val schoolAndAiDescription: (Composer, Int) -> Any? = ComposableLambdas.instance(-1344945775, SchoolAndAiDescription, false)

    internal val schoolUrlLabel: (Composer, Int) -> Any? = ComposableLambdas.instance(-1098816357, SchoolUrlLabel, false)

    internal val schoolUrlPlaceholder: (Composer, Int) -> Any? = ComposableLambdas.instance(150840506, SchoolUrlPlaceholder, false)

    /**
     * This is the first property with a leading Any? parameter, so its caller must supply a value
     * ahead of the Composer; the only other properties with this shape are the confirm, cancel,
     * acknowledge and remind-later labels below.
     */
    internal val openBrowserButtonContent: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-710072719, OpenBrowserButtonContent, false)

    internal val aiEndpointLabel: (Composer, Int) -> Any? = ComposableLambdas.instance(-1265103626, AiEndpointLabel, false)

    internal val aiEndpointPlaceholder: (Composer, Int) -> Any? = ComposableLambdas.instance(1215689301, AiEndpointPlaceholder, false)

    internal val testerCodeLabel: (Composer, Int) -> Any? = ComposableLambdas.instance(-536131475, TesterCodeLabel, false)

    internal val testerCodeSupportingText: (Composer, Int) -> Any? = ComposableLambdas.instance(-200977908, TesterCodeSupportingText, false)

    internal val checkUpdateTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(-335979283, CheckUpdateTitle, false)

    /**
     * Each dialog uses three properties: a confirm label and a cancel label in the three-parameter
     * shape, and a title in the two-parameter shape. The same pattern holds for create here and
     * for rename and delete below.
     */
    internal val createSlotConfirmLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-843049822, CreateSlotConfirmLabel, false)

    internal val createSlotCancelLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-2111135055, CreateSlotCancelLabel, false)

    internal val createSlotDialogTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(1918346934, CreateSlotDialogTitle, false)

    internal val newSlotNamePlaceholder: (Composer, Int) -> Any? = ComposableLambdas.instance(-820498906, NewSlotNamePlaceholder, false)

    internal val renameSlotConfirmLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-2093371957, RenameSlotConfirmLabel, false)

    internal val renameSlotCancelLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-952568806, RenameSlotCancelLabel, false)

    internal val renameSlotDialogTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(1614088927, RenameSlotDialogTitle, false)

    internal val deleteSlotConfirmLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(1542529258, DeleteSlotConfirmLabel, false)

    internal val deleteSlotCancelLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-1611634887, DeleteSlotCancelLabel, false)

    internal val deleteSlotDialogTitle: (Composer, Int) -> Any? = ComposableLambdas.instance(955022846, DeleteSlotDialogTitle, false)

    /**
     * The update prompt gets acknowledge and remind-later labels in the three-parameter shape,
     * while its title is checkUpdateTitle above.
     */
    internal val updateAcknowledgeLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-987194707, UpdateAcknowledgeLabel, false)

    /**
     * This is the last property, so it is built after all the others on first access, and no two
     * properties in the object share a key.
     */
    internal val updateRemindLaterLabel: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(259122163, UpdateRemindLaterLabel, false)
}
