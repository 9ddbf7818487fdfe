/*
 * Total-weeks field callback that parses the text, clamps it, stores it in local state and sends a
 * semester copy with only totalWeeks replaced.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.SemesterConfig

internal class TotalWeeksChange(
    private val onUpdateSemester: (SemesterConfig) -> Unit,
    private val semester: SemesterConfig,
    private val totalWeeksDelegate: MutableState<Int>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Non-numeric input falls back to 20 weeks
        val parsed = it.toIntOrNull()
            ?.coerceIn(1, 30)
            ?: 20
        // For example, "45" stores 30 and "0" stores 1, and both the state and the semester
        // receive the same value.
        totalWeeksDelegate.value = parsed
        onUpdateSemester(semester.copy(totalWeeks = parsed))
    }

}
