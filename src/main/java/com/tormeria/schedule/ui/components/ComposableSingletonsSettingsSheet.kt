/*
 * Wraps each settings-sheet label and icon lambda in a Compose runtime lambda instance, built once
 * when the object loads and then shared. Every wrapper gets a fixed integer key, with tracking
 * turned off.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object SettingsSheetSingletons {
    /**
     * The field reads the top-level SettingsSheetCloseIcon value, so that file's value must be
     * initialized first.
     */
    internal val closeIcon: Function2<Composer, Int, Any?> = composableLambdaInstance(-1799810713, false, SettingsSheetCloseIcon)

    internal val semesterNameLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(734828008, false, SettingsSheetSemesterNameLabel)

    internal val startDateLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(-355013684, false, SettingsSheetStartDateLabel)

    internal val startDatePlaceholder: Function2<Composer, Int, Any?> = composableLambdaInstance(936456939, false, SettingsSheetStartDatePlaceholder)

    internal val totalWeeksLabel: Function2<Composer, Int, Any?> = composableLambdaInstance(801971971, false, SettingsSheetTotalWeeksLabel)
}
