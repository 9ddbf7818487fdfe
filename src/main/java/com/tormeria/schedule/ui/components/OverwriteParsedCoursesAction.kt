/*
 * Converts the selected parsed items into new courses and passes them to the save callback with
 * the flag true. Invoking the object runs saveCourses, which reads the selection, builds, saves,
 * toasts and clears the parsed list.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.ui.theme.googleEventColors

internal class OverwriteParsedCoursesAction(
  private val items: List<ParsedCourseItem>,
  private val onSaveCourses: (List<Course>, Boolean) -> Unit,
  private val context: Context,
  private val selectedIdsDelegate: MutableState<Set<String>>,
  private val parsedCoursesDelegate: MutableState<List<ParsedCourseItem>?>,
) : () -> Unit {
  override fun invoke() {
    saveCourses()
  }

  fun saveCourses() {
    val selectedSet = selectedIdsOf(selectedIdsDelegate)
    // The index counts only kept items, so colours cycle through the palette; with four colours
    // the fifth selected course wraps to the first. Each course gets a fresh random id.
    val addedCourses = items.filter { it.id in selectedSet }.mapIndexed { index, item ->
      Course(
        id = java.util.UUID.randomUUID().toString(),
        name = item.name,
        teacher = item.teacher,
        room = item.room,
        day = item.day,
        startSection = item.startSection,
        sectionCount = item.sectionCount,
        weeks = item.weeks,
        color = googleEventColors[index % googleEventColors.size]
      )
    }
    onSaveCourses.invoke(addedCourses, true)
    Toast.makeText(context, "已覆盖并存入本地离线课表", Toast.LENGTH_SHORT).show()
    // This runs only after the callback returns, so a throwing save leaves the parsed list in
    // place.
    setParsedCourses(parsedCoursesDelegate, null)
  }
}
