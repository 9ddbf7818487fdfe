/*
 * Text-change callback that writes each new note string into noteState through setNote.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class CourseDetailNoteChange(private val noteState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        setNote(noteState, it)
    }
}
