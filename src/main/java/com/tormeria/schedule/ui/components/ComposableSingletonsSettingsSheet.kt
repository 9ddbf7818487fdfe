package com.tormeria.schedule.ui.components

import androidx.compose.runtime.Composable

/**
 * Shared single instances of the settings sheet's icon and label lambdas.
 */
object SettingsSheetComposables {
    internal val lambda_1: @Composable () -> Unit = SettingsSheetLambda1

    internal val lambda_2: @Composable () -> Unit = SettingsSheetLambda2

    internal val lambda_3: @Composable () -> Unit = SettingsSheetLambda3

    internal val lambda_4: @Composable () -> Unit = SettingsSheetLambda4

    internal val lambda_5: @Composable () -> Unit = SettingsSheetLambda5
}
