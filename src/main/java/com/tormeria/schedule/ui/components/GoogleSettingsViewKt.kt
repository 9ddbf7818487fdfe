package com.tormeria.schedule.ui.components

import androidx.compose.runtime.Composer

// Holds the composable lambda singletons of the Google settings view, keyed by their group ids.
internal object `ComposableSingletons$GoogleSettingsViewKt` {

    /**
     * Each value is computed once, when this object is first used, and then shared by every
     * caller. Every entry here has a distinct first number.
     */
    internal val lambda_1: (Composer, Int) -> Any? = ComposableLambdas.instance(434210606, RenameSlotIcon, false)

    /**
     * Property numbers do not tell value or class held: lambda_2 holds
     * DeleteSlotIcon and lambda_10 holds ShowNonCurrentWeekTitle. Look up the class,
     * not the index.
     */
    internal val lambda_2: (Composer, Int) -> Any? = ComposableLambdas.instance(585499379, DeleteSlotIcon, false)

    internal val lambda_3: (Composer, Int) -> Any? = ComposableLambdas.instance(-1536156320, EmptyContent, false)

    internal val lambda_4: (Composer, Int) -> Any? = ComposableLambdas.instance(532387441, ShowRoomTitle, false)

    /**
     * ShowRoomDescription through ShowSectionTimesDescription are held by lambda_5 through
     * lambda_9, so card toggle class objects sit early in the list.
     */
    internal val lambda_5: (Composer, Int) -> Any? = ComposableLambdas.instance(380071092, ShowRoomDescription.INSTANCE::invoke, false)

    internal val lambda_6: (Composer, Int) -> Any? = ComposableLambdas.instance(1843105768, ShowTeacherTitle.INSTANCE::invoke, false)

    internal val lambda_7: (Composer, Int) -> Any? = ComposableLambdas.instance(1495982443, ShowTeacherDescription.INSTANCE::invoke, false)

    internal val lambda_8: (Composer, Int) -> Any? = ComposableLambdas.instance(1254171241, ShowSectionTimesTitle.INSTANCE::invoke, false)

    internal val lambda_9: (Composer, Int) -> Any? = ComposableLambdas.instance(907047916, ShowSectionTimesDescription.INSTANCE::invoke, false)

    internal val lambda_10: (Composer, Int) -> Any? = ComposableLambdas.instance(665236714, ShowNonCurrentWeekTitle, false)

    internal val lambda_11: (Composer, Int) -> Any? = ComposableLambdas.instance(318113389, ShowNonCurrentWeekDescription, false)

    internal val lambda_12: (Composer, Int) -> Any? = ComposableLambdas.instance(76302187, ShowWeekendTitle.INSTANCE::invoke, false)

    internal val lambda_13: (Composer, Int) -> Any? = ComposableLambdas.instance(-270821138, ShowWeekendDescription.INSTANCE::invoke, false)

    internal val lambda_14: (Composer, Int) -> Any? = ComposableLambdas.instance(-229263284, SemesterNameLabel.INSTANCE::invoke, false)

    internal val lambda_15: (Composer, Int) -> Any? = ComposableLambdas.instance(-1439362512, StartDateLabel.INSTANCE::invoke, false)

    internal val lambda_16: (Composer, Int) -> Any? = ComposableLambdas.instance(633615463, TotalWeeksLabel.INSTANCE::invoke, false)

    internal val lambda_17: (Composer, Int) -> Any? = ComposableLambdas.instance(-2049279569, ExportIcsTitle.INSTANCE::invoke, false)

    internal val lambda_18: (Composer, Int) -> Any? = ComposableLambdas.instance(2093371378, ExportIcsDescription, false)

    internal val lambda_19: (Composer, Int) -> Any? = ComposableLambdas.instance(-738561242, ClearCoursesTitle, false)

    internal val lambda_20: (Composer, Int) -> Any? = ComposableLambdas.instance(-1085684567, ClearCoursesDescription, false)

    internal val lambda_21: (Composer, Int) -> Any? = ComposableLambdas.instance(-1201392342, ClearCoursesIcon, false)

    internal val lambda_22: (Composer, Int) -> Any? = ComposableLambdas.instance(-1344945775, SchoolAndAiDescription, false)

    internal val lambda_23: (Composer, Int) -> Any? = ComposableLambdas.instance(-1098816357, SchoolUrlLabel, false)

    internal val lambda_24: (Composer, Int) -> Any? = ComposableLambdas.instance(150840506, SchoolUrlPlaceholder, false)

    /**
     * This entry and the other three-parameter ones take an extra leading Any? before the composer
     * and flag. Callers must pass it, so these cannot be swapped with the two-parameter entries.
     */
    internal val lambda_25: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-710072719, OpenBrowserButtonContent, false)

    internal val lambda_26: (Composer, Int) -> Any? = ComposableLambdas.instance(-1265103626, AiEndpointLabel, false)

    internal val lambda_27: (Composer, Int) -> Any? = ComposableLambdas.instance(1215689301, AiEndpointPlaceholder, false)

    internal val lambda_28: (Composer, Int) -> Any? = ComposableLambdas.instance(-536131475, TesterCodeLabel, false)

    internal val lambda_29: (Composer, Int) -> Any? = ComposableLambdas.instance(-200977908, TesterCodeSupportingText, false)

    internal val lambda_30: (Composer, Int) -> Any? = ComposableLambdas.instance(-335979283, CheckUpdateTitle, false)

    internal val lambda_31: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-843049822, CreateSlotConfirmLabel, false)

    internal val lambda_32: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-2111135055, CreateSlotCancelLabel, false)

    internal val lambda_33: (Composer, Int) -> Any? = ComposableLambdas.instance(1918346934, CreateSlotDialogTitle, false)

    internal val lambda_34: (Composer, Int) -> Any? = ComposableLambdas.instance(-820498906, NewSlotNamePlaceholder, false)

    internal val lambda_35: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-2093371957, RenameSlotConfirmLabel, false)

    internal val lambda_36: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-952568806, RenameSlotCancelLabel, false)

    internal val lambda_37: (Composer, Int) -> Any? = ComposableLambdas.instance(1614088927, RenameSlotDialogTitle, false)

    internal val lambda_38: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(1542529258, DeleteSlotConfirmLabel, false)

    internal val lambda_39: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-1611634887, DeleteSlotCancelLabel, false)

    internal val lambda_40: (Composer, Int) -> Any? = ComposableLambdas.instance(955022846, DeleteSlotDialogTitle, false)

    internal val lambda_41: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(-987194707, UpdateAcknowledgeLabel, false)

    internal val lambda_42: (Any?, Composer, Int) -> Any? = ComposableLambdas.instance(259122163, UpdateRemindLaterLabel, false)
}
