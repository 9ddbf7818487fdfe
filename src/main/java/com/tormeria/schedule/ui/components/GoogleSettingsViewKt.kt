package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Holds the composable lambda singletons of the Google settings view.
internal object GoogleSettingsViewComposables {

    /**
     * Each value is computed once, when this object is first used, and then shared by every
     * caller.
     */
    internal val lambda_1: @Composable () -> Unit = { GoogleSettingsViewLambda1() }

    /**
     * Property numbers do not follow the lambda class numbers: lambda_2 holds
     * GoogleSettingsViewLambda12 and lambda_10 holds GoogleSettingsViewLambda2. Look up the class,
     * not the index.
     */
    internal val lambda_2: @Composable () -> Unit = { GoogleSettingsViewLambda12() }

    internal val lambda_3: @Composable () -> Unit = `GoogleSettingsViewLambda-23`

    internal val lambda_4: @Composable () -> Unit = `GoogleSettingsViewLambda-34`

    /**
     * GoogleSettingsViewLambda38 through GoogleSettingsViewLambda42 are held by lambda_5 through
     * lambda_9, so the highest class numbers appear early in the list.
     */
    internal val lambda_5: @Composable () -> Unit = { GoogleSettingsViewLambda38.INSTANCE() }

    internal val lambda_6: @Composable () -> Unit = { GoogleSettingsViewLambda39.INSTANCE() }

    internal val lambda_7: @Composable () -> Unit = { GoogleSettingsViewLambda40.INSTANCE() }

    internal val lambda_8: @Composable () -> Unit = { GoogleSettingsViewLambda41.INSTANCE() }

    internal val lambda_9: @Composable () -> Unit = { GoogleSettingsViewLambda42.INSTANCE() }

    internal val lambda_10: @Composable () -> Unit = { GoogleSettingsViewLambda2() }

    internal val lambda_11: @Composable () -> Unit = `GoogleSettingsViewLambda-3`

    internal val lambda_12: @Composable () -> Unit = { GoogleSettingsViewLambda4.INSTANCE() }

    internal val lambda_13: @Composable () -> Unit = { GoogleSettingsViewLambda5.INSTANCE() }

    internal val lambda_14: @Composable () -> Unit = { GoogleSettingsViewLambda6.INSTANCE() }

    internal val lambda_15: @Composable () -> Unit = { GoogleSettingsViewLambda7.INSTANCE() }

    internal val lambda_16: @Composable () -> Unit = { GoogleSettingsViewLambda8.INSTANCE() }

    internal val lambda_17: @Composable () -> Unit = { GoogleSettingsViewLambda9.INSTANCE() }

    internal val lambda_18: @Composable () -> Unit = { GoogleSettingsViewLambda10() }

    internal val lambda_19: @Composable () -> Unit = { GoogleSettingsViewLambda11() }

    internal val lambda_20: @Composable () -> Unit = { GoogleSettingsViewLambda13() }

    internal val lambda_21: @Composable () -> Unit = { GoogleSettingsViewLambda14() }

    internal val lambda_22: @Composable () -> Unit = { GoogleSettingsViewLambda15() }

    internal val lambda_23: @Composable () -> Unit = { GoogleSettingsViewLambda16() }

    internal val lambda_24: @Composable () -> Unit = { GoogleSettingsViewLambda17() }

    /**
     * This entry and the other RowScope ones take a RowScope receiver. Callers must supply it, so
     * these cannot be swapped with the plain entries.
     */
    internal val lambda_25: @Composable RowScope.() -> Unit = GoogleSettingsViewLambda18

    internal val lambda_26: @Composable () -> Unit = { GoogleSettingsViewLambda19() }

    internal val lambda_27: @Composable () -> Unit = { GoogleSettingsViewLambda20() }

    internal val lambda_28: @Composable () -> Unit = { GoogleSettingsViewLambda21() }

    internal val lambda_29: @Composable () -> Unit = `GoogleSettingsViewLambda-22`

    internal val lambda_30: @Composable () -> Unit = `GoogleSettingsViewLambda-24`

    internal val lambda_31: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-25`

    internal val lambda_32: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-26`

    internal val lambda_33: @Composable () -> Unit = `GoogleSettingsViewLambda-27`

    internal val lambda_34: @Composable () -> Unit = `GoogleSettingsViewLambda-28`

    internal val lambda_35: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-29`

    internal val lambda_36: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-30`

    internal val lambda_37: @Composable () -> Unit = `GoogleSettingsViewLambda-31`

    internal val lambda_38: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-32`

    internal val lambda_39: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-33`

    internal val lambda_40: @Composable () -> Unit = `GoogleSettingsViewLambda-35`

    internal val lambda_41: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-36`

    internal val lambda_42: @Composable RowScope.() -> Unit = `GoogleSettingsViewLambda-37`
}
