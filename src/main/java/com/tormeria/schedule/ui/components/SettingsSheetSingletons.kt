package com.tormeria.schedule.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Shared single instances of the settings sheet's icon and label lambdas. The integer keys must
 * stay distinct within this object.
 */
object SettingsSheetSingletons {
    internal val lambda_1: Function2<Composer, Int, Any?> = composableLambdaInstance(-1799810713, false, SettingsSheetLambda1)

    internal val lambda_2: Function2<Composer, Int, Any?> = composableLambdaInstance(734828008, false, SettingsSheetLambda2)

    internal val lambda_3: Function2<Composer, Int, Any?> = composableLambdaInstance(-355013684, false, SettingsSheetLambda3)

    internal val lambda_4: Function2<Composer, Int, Any?> = composableLambdaInstance(936456939, false, SettingsSheetLambda4)

    internal val lambda_5: Function2<Composer, Int, Any?> = composableLambdaInstance(801971971, false, SettingsSheetLambda5)
}
