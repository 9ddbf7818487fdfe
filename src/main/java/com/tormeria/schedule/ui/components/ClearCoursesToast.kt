/*
 * Runs the clear callback first, then shows a short toast confirming that all courses were
 * cleared.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast

internal class ClearCoursesToast(
    private val onClearCourses: () -> Unit,
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        onClearCourses()
        Toast.makeText(context, "已清空全部课程", Toast.LENGTH_SHORT).show()
    }
}
