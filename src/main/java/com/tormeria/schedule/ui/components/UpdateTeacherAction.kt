/*
 * A text-change callback that copies each edit into the teacher state exactly as typed, without
 * trimming.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class UpdateTeacherAction(private val teacher: MutableState<String>) : (String) -> Unit {
    override operator fun invoke(it: String) {
        teacher.value = it
    }
}
