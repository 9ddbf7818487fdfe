/*
 * Keeps prebuilt composable wrappers around the offline parser sheet's content values: its title
 * icon, close and paste buttons, placeholders and list actions. Each field is made once, when the
 * object is first loaded. Callers pass the field itself, so the content parameter is the same
 * object on every composition.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is held here as one shared instance, so it is built once and not on every
 * composition. The first integer is that lambda's group key, and no two keys may be equal.
 */
object OfflineParserSheetSingletons {
    /**
     * Function2 fields take only the composer and the changed flag. They match content values with
     * no receiver, such as this title icon.
     */
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-1927177215, false, OfflineParserSheetTitleIcon)

    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(-2132749021, false, OfflineParserSheetCloseButtonContent)

    internal val lambda_3: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(425757533, false, OfflineParserSheetOpenBrowserContent)

    /**
     * Unlike the Any? fields, lambda_4 and lambda_5 name the layout scope their content expects: a
     * column here and a row in lambda_5.
     */
    internal val lambda_4: Function3<ColumnScope, Composer, Int, Any?> = composableLambdaInstance(-339561172, false, OfflineParserSheetPrivacyNotice)

    internal val lambda_5: Function3<RowScope, Composer, Int, Any?> = composableLambdaInstance(-1464863481, false, OfflineParserSheetTextPasteContent)

    internal val lambda_6: Function2<Composer, Int, Any?> = composableLambdaInstance(361230559, false, OfflineParserSheetTextPlaceholder)

    internal val lambda_7: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-2078742458, false, OfflineParserSheetSelectAllContent)

    internal val lambda_8: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(-642810755, false, OfflineParserSheetClearSelectionContent)

    internal val lambda_9: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1521343305, false, OfflineParserSheetHtmlPasteContent)

    internal val lambda_10: Function2<Composer, Int, Any?> = composableLambdaInstance(-947529951, false, OfflineParserSheetHtmlPlaceholder)

    internal val lambda_11: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(637308786, false, OfflineParserSheetRestoreSampleContent)

    internal val lambda_12: Function3<Any?, Composer, Int, Any?> = composableLambdaInstance(1358752795, false, OfflineParserSheetClearCoursesContent)
}
