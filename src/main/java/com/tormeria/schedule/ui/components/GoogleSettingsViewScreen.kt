/*
 * Renders the settings bottom sheet as one scrolling column and sends every change back through
 * the caller's callbacks, so the only local state is dialog visibility and text-field drafts.
 * Toggles, swatches, style cards and the AI switch read the passed-in theme and flags directly.
 * Each text field keeps a remembered draft, shows it and hands edits to a change handler. The
 * create, rename and delete dialogs are composed after the column inside the sheet. Each one opens
 * when its state is set, either a flag or a target slot, from the slot rows or the create button.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import com.tormeria.schedule.model.ThemeConfig
import com.tormeria.schedule.model.TimetableSlot
import com.tormeria.schedule.ui.theme.ThemeAccents
import com.tormeria.schedule.ui.theme.anthropicCharcoal
import com.tormeria.schedule.ui.theme.getThemeAccent

/**
 * The settings page, shown as a bottom sheet: timetable slots, card display, accent and widget
 * style, semester, ICS export, clearing the courses, and the school and AI settings. The update
 * check is drawn by [updateSection], where the version row belongs. Slot ids are passed to the
 * slot callbacks; [onDismiss] closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun GoogleSettingsView(
    slots: List<TimetableSlot>,
    activeSlot: TimetableSlot,
    theme: ThemeConfig,
    semester: SemesterConfig,
    courses: List<Course>,
    sectionTimes: List<SectionTime>,
    defaultSchoolUrl: String,
    enableAiParsing: Boolean,
    aiApiEndpoint: String,
    testerCode: String,
    onSwitchSlot: (String) -> Unit = defaultOnSwitchSlot,
    onShowShareCodeImport: (Boolean) -> Unit = defaultOnShowShareCodeImport,
    onCreateSlot: (String) -> Unit = defaultOnCreateSlot,
    onRenameSlot: (String, String) -> Unit,
    onDeleteSlot: (String) -> Unit,
    onUpdateTheme: (ThemeConfig) -> Unit,
    onUpdateSemester: (SemesterConfig) -> Unit,
    onUpdateDefaultSchoolUrl: (String) -> Unit,
    onUpdateEnableAiParsing: (Boolean) -> Unit,
    onUpdateAiApiEndpoint: (String) -> Unit,
    onUpdateTesterCode: (String) -> Unit,
    onClearCourses: () -> Unit,
    onOpenBrowser: () -> Unit,
    onDismiss: () -> Unit,
    updateSection: @Composable () -> Unit = {},
) {
    // The context is read once per composition and passed to the action factories for widget
    // style, export, clearing, the slot dialogs and the endpoint save button.
    val context = LocalContext.current
    // The accent is looked up from theme.themeId on every recomposition, so once the caller passes
    // back a theme changed through onUpdateTheme, buttons, switches and the swatch mark all
    // recolour together.
    val activeAccent = getThemeAccent(theme.themeId)

    // The create dialog uses a plain flag, while rename and delete store the target slot itself,
    // with null meaning the dialog is closed.
    val isCreateSlotDialogOpen = remember { mutableStateOf(false) }
    // Only CreateSlotAction receives this draft; the cancel and outside-tap paths get just the
    // flag, so they leave the typed text in place for the next opening.
    val newSlotNameInput = remember { mutableStateOf("") }
    val renameTargetSlot = remember { mutableStateOf<TimetableSlot?>(null) }
    val renameSlotInput = remember { mutableStateOf("") }
    val deleteTargetSlot = remember { mutableStateOf<TimetableSlot?>(null) }

    // The semester fields start from the active slot's semester and are reset when it changes.
    val semesterName = remember(activeSlot.id) { mutableStateOf(semester.name) }
    val startDate = remember(activeSlot.id) { mutableStateOf(semester.startDate) }
    val totalWeeks = remember(activeSlot.id) { mutableStateOf(semester.totalWeeks) }
    // Unlike the semester fields, these three drafts have no remember key, so they are seeded once
    // from the parameters and keep their own text even if the caller later passes different
    // values.
    val schoolUrlInput = remember { mutableStateOf(defaultSchoolUrl) }
    val aiEndpointInput = remember { mutableStateOf(aiApiEndpoint) }
    val testerCodeInput = remember { mutableStateOf(testerCode) }

    // skipPartiallyExpanded opens the sheet fully at once, so the long column is never shown first
    // at half height.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
    ) {
        // verticalScroll lets the whole list scroll inside the sheet; the arrangement puts 10dp
        // between every child, headings included.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Slots: switch, rename and delete each slot, then create a new one.
            SettingsSectionTitle("课表存档")
            // The active slot is found by comparing ids, so two slots sharing one id would both be
            // drawn as active.
            slots.forEach { slot ->
                val isActive = slot.id == activeSlot.id
                // Tapping the row runs the action that selectSlotAction builds from onSwitchSlot
                // and this slot.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = selectSlotAction(onSwitchSlot, slot)),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SlotSwitchControl(slot, isActive, onSwitchSlot, activeAccent)
                    Column(modifier = Modifier.weight(1f)) {
                        SlotItemHeader(slot, isActive, activeAccent)
                        SlotCourseSummary(slot)
                    }
                    // SlotActions gets setters, not the state objects; setting a rename or delete
                    // target to a slot is what opens the matching dialog below the column, and the
                    // rename setter also gives the draft its text.
                    SlotActions(
                        slot,
                        slots,
                        { renameTargetSlot.value = it },
                        { renameSlotInput.value = it },
                        { deleteTargetSlot.value = it },
                    )
                }
            }
            // EmptyContent draws nothing, so this call adds no visible element between the slot
            // rows and the create button.
            EmptyContent()
            // The tap only raises the flag; the dialog itself is composed after the column.
            TextButton(onClick = { isCreateSlotDialogOpen.value = true }) {
                Icon(Icons.Rounded.Add, null, tint = activeAccent.primary)
                Spacer(Modifier.width(6.dp))
                Text("新建存档", color = activeAccent.primary)
            }

            // Card display
            SettingsSectionTitle("课程卡片显示")
            // The first four rows pass theme, onUpdateTheme and the accent to a toggle factory and
            // invoke the returned block in place; no switch state is held here, so a switch's
            // position comes from the theme the caller supplies.
            SettingsToggleRow(ShowRoomTitle, { ShowRoomDescription.INSTANCE() }) { ShowRoomToggle(theme, onUpdateTheme, activeAccent)() }
            SettingsToggleRow({ ShowTeacherTitle.INSTANCE() }, { ShowTeacherDescription.INSTANCE() }) { ShowTeacherToggle(theme, onUpdateTheme, activeAccent)() }
            SettingsToggleRow({ ShowSectionTimesTitle.INSTANCE() }, { ShowSectionTimesDescription.INSTANCE() }) { ShowSectionTimesToggle(theme, onUpdateTheme, activeAccent)() }
            SettingsToggleRow(ShowNonCurrentWeekTitle, ShowNonCurrentWeekDescription) { ShowNonCurrentWeekToggle(theme, onUpdateTheme, activeAccent)() }
            // The weekend row calls WeekendToggleRow directly instead of invoking a returned block
            // like the rows above.
            SettingsToggleRow({ ShowWeekendTitle.INSTANCE() }, { ShowWeekendDescription.INSTANCE() }) { WeekendToggleRow(theme, onUpdateTheme, activeAccent) }

            // Accent and widget style
            SettingsSectionTitle("主题色")
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                // FlowRow wraps the swatches onto new lines when they exceed the width; a swatch
                // is marked when its id equals the accent derived from theme.themeId.
                ThemeAccents.forEach { accent ->
                    Box(modifier = Modifier.clickable { onApplyAccent(onUpdateTheme, theme, accent) }) {
                        AccentSwatch(accent, accent.id == activeAccent.id)
                    }
                }
            }
            SettingsSectionTitle("桌面小组件样式")
            Row(modifier = Modifier.fillMaxWidth()) {
                // The two style cards split the width equally. A card is marked selected only when
                // theme.widgetStyle equals its key, so a stored value other than "classic" or
                // "liquid_glass" leaves neither card marked.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = StyleSelectAction(onUpdateTheme, theme, "classic", context)),
                ) {
                    ThemeAccentOption(theme.widgetStyle == "classic", activeAccent, "经典", "浅色底，清晰易读")()
                }
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .clickable(onClick = StyleSelectAction(onUpdateTheme, theme, "liquid_glass", context)),
                ) {
                    ThemeAccentOption(theme.widgetStyle == "liquid_glass", activeAccent, "液态玻璃", "透明底，透出桌面壁纸")()
                }
            }

            // Semester
            SettingsSectionTitle("学期设置")
            // Each semester field gets a handler built from onUpdateSemester, the semester as
            // passed in and that field's own draft, and the field always shows the draft.
            OutlinedTextField(
                value = semesterName.value,
                onValueChange = SemesterNameChange(onUpdateSemester, semester, semesterName),
                label = { SemesterNameLabel.INSTANCE() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            OutlinedTextField(
                value = startDate.value,
                onValueChange = SemesterStartDateChange(onUpdateSemester, semester, startDate),
                label = { StartDateLabel.INSTANCE() },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The weeks draft holds a number that is shown through toString, so the field text is
            // whatever TotalWeeksChange stores; the number keyboard type only picks the keyboard
            // and does not filter pasted text.
            OutlinedTextField(
                value = totalWeeks.value.toString(),
                onValueChange = TotalWeeksChange(onUpdateSemester, semester, totalWeeks),
                label = { TotalWeeksLabel.INSTANCE() },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )

            // Export to the system calendar
            SettingsSectionTitle("导出与数据")
            Column {
                ExportIcsTitle.INSTANCE()
                ExportIcsDescription()
            }
            // The export action captures the courses, semester and section times from this
            // composition, and the button content is built from the same course list.
            Button(
                onClick = ExportIcsAction(courses, semester, sectionTimes, context),
                colors = ButtonDefaults.buttonColors(containerColor = activeAccent.primary),
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The content block is rebuilt from the course list on each recomposition and
                // invoked in place.
                with(BackupShareButtonContent(courses)) { invoke() }
            }

            // Clear the active slot's courses
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = ClearCoursesToast(onClearCourses, context))
                    .padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The whole enclosing row is the click target for ClearCoursesToast, with no
                // confirmation dialog from this screen before it; the weighted column keeps the
                // icon at the end.
                Column(modifier = Modifier.weight(1f)) {
                    ClearCoursesTitle()
                    ClearCoursesDescription()
                }
                ClearCoursesIcon()
            }

            // School and AI
            SettingsSectionTitle("教务与 AI 识别")
            SchoolAndAiDescription()
            // The draft is written before the callback, so the field shows the new text even if
            // the caller ignores it, and every keystroke reaches onUpdateDefaultSchoolUrl.
            OutlinedTextField(
                value = schoolUrlInput.value,
                onValueChange = {
                    schoolUrlInput.value = it
                    onUpdateDefaultSchoolUrl(it)
                },
                label = SchoolUrlLabel,
                placeholder = SchoolUrlPlaceholder,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // DismissAndOpenBrowser receives both callbacks, so a single tap can close the sheet
            // and open the browser.
            OutlinedButton(
                onClick = DismissAndOpenBrowser(onDismiss, onOpenBrowser),
                modifier = Modifier.fillMaxWidth(),
                content = OpenBrowserButtonContent,
            )
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Text("启用 AI 智能识别", color = anthropicCharcoal, fontSize = 13.sp, modifier = Modifier.weight(1f))
                // The switch reads enableAiParsing directly with no local draft, so it moves only
                // when the caller passes a new value back.
                Switch(
                    checked = enableAiParsing,
                    onCheckedChange = onUpdateEnableAiParsing,
                    colors = SwitchDefaults.colors(checkedThumbColor = Color.White, checkedTrackColor = activeAccent.primary),
                )
            }
            // Both the change handler and the trailing save button get onUpdateAiApiEndpoint and
            // the same draft, so the endpoint can be reported from either path.
            OutlinedTextField(
                value = aiEndpointInput.value,
                onValueChange = AiEndpointChangeHandler(onUpdateAiApiEndpoint, aiEndpointInput),
                label = AiEndpointLabel,
                placeholder = AiEndpointPlaceholder,
                trailingIcon = { AiEndpointSaveButton(onUpdateAiApiEndpoint, context, aiEndpointInput, activeAccent) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            // The tester code uses the same draft-plus-handler pattern as the endpoint, without a
            // save button.
            OutlinedTextField(
                value = testerCodeInput.value,
                onValueChange = TesterCodeChangeHandler(onUpdateTesterCode, testerCodeInput),
                label = TesterCodeLabel,
                supportingText = TesterCodeSupportingText,
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )

            // The version row and its update dialog (CheckUpdateTitle, UpdateAcknowledgeLabel, UpdateRemindLaterLabel) come from the caller.
            updateSection()
            // The 24dp spacer keeps the last item clear of the sheet's bottom edge.
            Spacer(Modifier.height(24.dp))
        }

        // Dismissing by an outside tap and pressing cancel use the same close action, which
        // receives only the open flag.
        if (isCreateSlotDialogOpen.value) {
            AlertDialog(
                onDismissRequest = CloseCreateSlotDialogAction(isCreateSlotDialogOpen),
                confirmButton = {
                    TextButton(
                        onClick = CreateSlotAction(onCreateSlot, context, newSlotNameInput, isCreateSlotDialogOpen),
                        content = CreateSlotConfirmLabel,
                    )
                },
                dismissButton = {
                    TextButton(onClick = CloseCreateSlotDialogAction(isCreateSlotDialogOpen), content = CreateSlotCancelLabel)
                },
                title = CreateSlotDialogTitle,
                text = {
                    OutlinedTextField(
                        value = newSlotNameInput.value,
                        onValueChange = NewSlotNameChanged(newSlotNameInput),
                        placeholder = NewSlotNamePlaceholder,
                        singleLine = true,
                    )
                },
            )
        }
        // The rename dialog exists only while a target slot is stored; the slot captured here is
        // the one passed to renameConfirmAction, along with the draft and the target state.
        renameTargetSlot.value?.let { target ->
            AlertDialog(
                onDismissRequest = renameDismissAction(renameTargetSlot),
                confirmButton = {
                    TextButton(
                        onClick = renameConfirmAction(onRenameSlot, target, context, renameSlotInput, renameTargetSlot),
                        content = RenameSlotConfirmLabel,
                    )
                },
                dismissButton = {
                    TextButton(onClick = renameDismissAction(renameTargetSlot), content = RenameSlotCancelLabel)
                },
                title = RenameSlotDialogTitle,
                text = {
                    OutlinedTextField(
                        value = renameSlotInput.value,
                        onValueChange = renameInputChange(renameSlotInput),
                        singleLine = true,
                    )
                },
            )
        }
        // Delete uses the same target-slot pattern: the message names the captured slot, and
        // confirming passes that slot and the target state to deleteConfirmAction.
        deleteTargetSlot.value?.let { target ->
            AlertDialog(
                onDismissRequest = deleteDismissAction(deleteTargetSlot),
                confirmButton = {
                    TextButton(
                        onClick = deleteConfirmAction(onDeleteSlot, target, context, deleteTargetSlot),
                        content = DeleteSlotConfirmLabel,
                    )
                },
                dismissButton = {
                    TextButton(onClick = deleteDismissAction(deleteTargetSlot), content = DeleteSlotCancelLabel)
                },
                title = DeleteSlotDialogTitle,
                text = { Text("确定删除「${target.name}」及其中的全部课程吗？") },
            )
        }
    }
}

/**
 * The 8dp top padding adds to the column's 10dp spacing, which sets each section slightly apart
 * from the item above it.
 */
@Composable
private fun SettingsSectionTitle(title: String) {
    Text(
        text = title,
        color = anthropicCharcoal,
        fontSize = 15.sp,
        fontWeight = FontWeight.Medium,
        modifier = Modifier.padding(top = 8.dp),
    )
}

/**
 * A title over a muted description, with the switch at the end of the row.
 */
@Composable
private fun SettingsToggleRow(
    title: @Composable () -> Unit,
    description: @Composable () -> Unit,
    toggle: @Composable () -> Unit,
) {
    // The weighted column takes all the width the toggle leaves, so a long description wraps
    // instead of pushing the switch off the row.
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            title()
            description()
        }
        toggle()
    }
}
