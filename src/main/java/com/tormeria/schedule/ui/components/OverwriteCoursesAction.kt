/*
 * Builds new courses from the selected parsed items and saves them with the flag true, where the
 * append counterpart passes false. It then shows a toast and dismisses the dialog.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.ui.theme.googleEventColors
import androidx.compose.runtime.MutableState
import java.util.UUID

internal class OverwriteCoursesAction(
    private val list: List<ParsedCourseItem>,
    private val onSaveCourses: (List<com.tormeria.schedule.model.Course>, Boolean) -> Unit,
    private val context: Context,
    private val onDismiss: () -> Unit,
    private val selectedIds: MutableState<Set<String>>
) : Function0<Unit> {
    override fun invoke() {
        // Selection is read at click time and list order is kept. Ids with no matching item are
        // skipped. An empty selection produces an empty list, which is still passed on.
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
        // Each course already has a new random id, and colors wrap so that index equal to the
        // palette size reuses the first color.
        onSaveCourses(coursesToSave, true)
        Toast.makeText(context, "已覆盖并存入本地离线课表", Toast.LENGTH_SHORT).show()
        onDismiss()
    }
}
