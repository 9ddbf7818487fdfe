/*
 * Shows a bottom sheet for editing the semester's name, first-week start date and total week
 * count. Each field keeps its own remembered state, seeded from the given SemesterConfig. Each
 * field hands that state, the config and the update callback to its own change handler. The sheet
 * skips the half-open state, so it always opens fully expanded.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.tormeria.schedule.model.SemesterConfig

/**
 * The semester sheet: name, start date (the Monday of week one) and total weeks, each change
 * passed on at once through [onUpdateSemester]. The close button calls [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsSheet(
    semester: SemesterConfig,
    onUpdateSemester: (SemesterConfig) -> Unit,
    onDismiss: () -> Unit,
) {
    // remember has no key, so these values are read from semester only on first composition. Later
    // changes to the semester argument do not reset the fields while the sheet stays composed.
    val semesterName = remember { mutableStateOf(semester.name) }
    val startDate = remember { mutableStateOf(semester.startDate) }
    val totalWeeks = remember { mutableStateOf(semester.totalWeeks) }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The close button sits alone in a right-aligned row. It calls the same onDismiss as a
            // swipe down or a tap outside the sheet.
            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                IconButton(onClick = onDismiss, content = SettingsSheetCloseIcon)
            }
            OutlinedTextField(
                value = semesterName.value,
                onValueChange = SemesterNameChange(onUpdateSemester, semester, semesterName),
                label = SettingsSheetSemesterNameLabel,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = startDate.value,
                onValueChange = SemesterStartDateChange(onUpdateSemester, semester, startDate),
                label = SettingsSheetStartDateLabel,
                placeholder = SettingsSheetStartDatePlaceholder,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // totalWeeks holds a number, so it is turned into text for display. The numeric
            // keyboard only suggests digits; it does not stop other characters from reaching
            // TotalWeeksChange.
            OutlinedTextField(
                value = totalWeeks.value.toString(),
                onValueChange = TotalWeeksChange(onUpdateSemester, semester, totalWeeks),
                label = SettingsSheetTotalWeeksLabel,
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )
            // Adds 24 dp at the bottom, on top of the 12 dp gap the column already puts before it.
            Spacer(Modifier.height(24.dp))
        }
    }
}
