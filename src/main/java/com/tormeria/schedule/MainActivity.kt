/*
 * Shows the timetable screen in the app theme and, on every resume, has the shared view model
 * check for a pending course page.
 */
package com.tormeria.schedule

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import com.tormeria.schedule.ui.TimetableScreen
import com.tormeria.schedule.viewmodel.ScheduleViewModel

class MainActivity : ComponentActivity() {
    /**
     * The viewModels() delegate creates this lazily and keeps the same instance across
     * configuration changes.
     */
    private val scheduleViewModel: ScheduleViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppMaterialTheme {
                TimetableScreen(scheduleViewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        scheduleViewModel.checkPendingCoursePage(this)
    }
}
