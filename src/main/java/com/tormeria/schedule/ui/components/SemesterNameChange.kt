/*
 * Text-field callback for the semester name. It mirrors the typed text into local state, then
 * sends a copy of the captured semester with only the name replaced.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.SemesterConfig

internal class SemesterNameChange(
    private val onUpdateSemester: (SemesterConfig) -> Unit,
    private val semester: SemesterConfig,
    private val semesterNameDelegate: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        semesterNameDelegate.value = it
        onUpdateSemester(semester.copy(name = it))
    }

}
