/*
 * Obtains a ScheduleViewModel from the nearest ViewModelStoreOwner unless a caller passes one,
 * then renders TimetableScreen with it.
 */
package com.tormeria.schedule.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tormeria.schedule.viewmodel.ScheduleViewModel

@Composable
fun MainScreen(viewModel: ScheduleViewModel = viewModel()) {
    TimetableScreen(viewModel)
}
