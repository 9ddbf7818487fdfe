/*
 * Turns the parsed items whose ids are in the shared selection set into new courses and saves them
 * with the flag false, where the overwrite counterpart passes true. It then shows a short toast
 * and closes the dialog.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.ui.theme.googleEventColors
import androidx.compose.runtime.MutableState
import java.util.UUID

internal class AddCoursesAction(
    private val list: List<ParsedCourseItem>,
    private val onSaveCourses: (List<com.tormeria.schedule.model.Course>, Boolean) -> Unit,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val selectedIds: MutableState<Set<String>>
) : Function0<Unit> {
    override fun invoke() {
        // Selection is read when the action runs, so later toggles count. List order is kept and
        // ids not in the list are ignored. Each course gets a new random id, so importing the same
        // item twice gives two courses.
        val selected = list.filter { selectedIds.value.contains(it.id) }
        // Colors cycle through the event palette by position
        val coursesToSave = selected.mapIndexed { colorIdx, parsed ->
            Course(
                id = UUID.randomUUID().toString(),
                name = parsed.name,
                teacher = parsed.teacher,
                room = parsed.room,
                day = parsed.day,
                startSection = parsed.startSection,
                sectionCount = parsed.sectionCount,
                weeks = parsed.weeks,
                color = googleEventColors[colorIdx % googleEventColors.size]
            )
        }
        // An empty selection still reaches the callback, with an empty list. Palette colors wrap:
        // the item whose index equals the palette size gets the first color again.
        onSaveCourses(coursesToSave, false)
        Toast.makeText(context, "已追加导入到本地离线课表", Toast.LENGTH_SHORT).show()
        // The dialog closes only after the save and the toast.
        onDismiss()
    }
}
