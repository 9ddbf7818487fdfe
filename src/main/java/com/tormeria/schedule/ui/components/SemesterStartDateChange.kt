/*
 * Start-date field callback that stores the raw string in local state and sends a copy of the
 * captured semester with only startDate replaced. The text is passed on unvalidated.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.SemesterConfig

internal class SemesterStartDateChange(
    private val onUpdateSemester: (SemesterConfig) -> Unit,
    private val semester: SemesterConfig,
    private val startDateDelegate: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        startDateDelegate.value = it
        onUpdateSemester(semester.copy(startDate = it))
    }

}
