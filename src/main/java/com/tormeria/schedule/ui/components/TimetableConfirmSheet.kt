/*
 * Shows a bottom sheet where the user reviews a list of parsed courses, ticks which ones to
 * import, and picks one of three import modes, each reported through onConfirm. Selection is held
 * as a set of course ids, seeded with every id and changed by the row taps, the checkboxes and the
 * select-all and clear buttons. Each confirm path filters the original courses list by that set,
 * so the chosen courses keep their input order. The save-as-new path first opens a separate dialog
 * to collect a slot name; the other two paths pass an empty name. This code never closes the sheet
 * after a confirm, so the caller must do so through its own state.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.data.local.CourseEntity
import com.tormeria.schedule.ui.theme.getThemeAccent

/**
 * The caller owns visibility: onDismiss is wired to both the sheet's dismiss request and the close
 * icon, and it may be called while the dialog is open or after onConfirm. currentSlotName is only
 * displayed, and themeId is only used to look up accent colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimetableConfirmSheet(
    courses: List<CourseEntity>,
    currentSlotName: String = "默认课表",
    themeId: String = "terracotta",
    onDismiss: () -> Unit,
    onConfirm: (List<CourseEntity>, ImportMode, newSlotName: String) -> Unit
) {
    // The primary and light colours of this accent tint the icon, the checkboxes, the selected
    // rows and the main buttons.
    val activeAccent = getThemeAccent(themeId)
    // 多选状态，默认全选
    var selectedIds by remember(courses) { 
        // Keying remember on courses resets the selection to every id whenever a list that is not
        // equal to the old one arrives. Because this is a set, courses that share an id toggle
        // together, and the "已选" count can then be lower than courses.size even with all rows
        // selected.
        mutableStateOf(courses.map { it.id }.toSet()) 
    }
    
    // These two states have no key, so an open dialog or a typed name survives a change of
    // courses.
    var isNewSlotDialogOpen by remember { mutableStateOf(false) }
    // This prefilled value is also the fallback name used when the user submits a blank field.
    var newSlotNameInput by remember { mutableStateOf("新课表") }

    // Everything below is inside the sheet. The name dialog is composed after it, outside its
    // content lambda, so it appears as a separate window over the sheet.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        containerColor = MaterialTheme.colorScheme.surface,
        tonalElevation = 6.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(20.dp, 12.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {

            // 标题
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        Icons.Default.DateRange,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = activeAccent.primary
                    )
                    Column {
                        // The count is the size of the whole incoming list, not of the selection,
                        // so it stays fixed while the user ticks rows.
                        Text(
                            "确认导入课程 (${courses.size} 门)",
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Text(
                            "当前使用存档:「$currentSlotName」",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                IconButton(onClick = onDismiss) {
                    TimetableConfirmSheetComposables.closeIcon()
                }
            }

            // 已选数量与全选 / 清空
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shown as selected over total. Example: 5 courses with 2 unticked shows "已选 3 / 5
                // 门".
                Text(
                    "已选 ${selectedIds.size} / ${courses.size} 门",
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium
                )
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Rebuilds the full id set from courses, the same value the initial selection
                    // uses.
                    TextButton(onClick = {
                        selectedIds = courses.map { it.id }.toSet()
                    }) {
                        Text("全选", color = activeAccent.primary, fontSize = 12.sp)
                    }
                    // An empty set disables all three action buttons below, because each one
                    // checks selectedIds.isNotEmpty().
                    TextButton(onClick = { selectedIds = emptySet() }) {
                        TimetableConfirmSheetComposables.clearLabel(this)
                    }
                }
            }

            // 课程列表
            LazyColumn(
                modifier = Modifier.fillMaxWidth().heightIn(max = 300.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Rows are not given a key, so the lazy list tracks them by position.
                items(courses) { course ->
                    val isSelected = selectedIds.contains(course.id)
                    val dayNames = arrayOf("一", "二", "三", "四", "五", "六", "日")
                    // day is treated as 1 for Monday to 7 for Sunday. Day 3 gives "三", and any
                    // value outside 1..7, such as 0 or 8, is shown as "一" instead of raising an
                    // index error.
                    val dayName = if (course.day in 1..7) dayNames[course.day - 1] else "一"
                    // Sections are inclusive. Example: startSection 3 with sectionCount 2 gives
                    // endSection 4, shown as "第3-4节". A sectionCount of 0 would make the end one
                    // lower than the start.
                    val endSection = course.startSection + course.sectionCount - 1
                    val background = if (isSelected) activeAccent.light
                                     else MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f)

                    Surface(
                        modifier = Modifier.fillMaxWidth().clickable {
                            // isSelected was captured in this composition. The toggle triggers a
                            // recomposition, which captures the new value before the next tap.
                            // Tapping anywhere on the row has the same effect as the checkbox.
                            selectedIds = if (isSelected) selectedIds - course.id
                                          else selectedIds + course.id
                        },
                        shape = RoundedCornerShape(12.dp),
                        color = background
                    ) {
                        Row(
                            modifier = Modifier.padding(12.dp),
                            horizontalArrangement = Arrangement.spacedBy(10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The checkbox sets the selection from the value it reports instead of
                            // flipping the captured isSelected, so it cannot disagree with the
                            // row's own toggle.
                            Checkbox(
                                checked = isSelected,
                                onCheckedChange = { selected ->
                                    selectedIds = if (selected) selectedIds + course.id
                                                  else selectedIds - course.id
                                },
                                colors = CheckboxDefaults.colors(checkedColor = activeAccent.primary)
                            )
                            // The weight lets the text column take all the row width left over
                            // after the checkbox, so long names and details wrap here.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    course.name,
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                                // The week count is the number of entries in weeks. Teacher and
                                // room are added, each with a " · " separator, only when they are
                                // not blank, so a course with neither ends after the week count.
                                Text(
                                    "周${dayName} 第${course.startSection}-${endSection}节 · ${course.weeks.size}周" +
                                        (if (course.teacher.isNotBlank()) " · ${course.teacher}" else "") +
                                        (if (course.room.isNotBlank()) " · ${course.room}" else ""),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 12.sp
                                )
                            }
                        }
                    }
                }
            }

            // 三个操作按钮
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Replace and append call onConfirm straight away with an empty slot name.
                // Save-as-new only opens the name dialog, so it can be reached only while at least
                // one course is selected.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // 1. 替换当前课表
                    Button(
                        onClick = {
                            onConfirm(courses.filter { it.id in selectedIds }, ImportMode.REPLACE_CURRENT, "")
                        },
                        modifier = Modifier.weight(1f),
                        enabled = selectedIds.isNotEmpty(),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = activeAccent.primary)
                    ) { TimetableConfirmSheetComposables.replaceContent(this) }

                    // 2. 弹出输入框另存为新课表
                    Button(
                        onClick = { isNewSlotDialogOpen = true },
                        modifier = Modifier.weight(1f),
                        enabled = selectedIds.isNotEmpty(),
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primaryContainer,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    ) { TimetableConfirmSheetComposables.saveAsNewContent(this) }
                }

                // 3. 追加到当前课表
                OutlinedButton(
                    onClick = {
                        onConfirm(courses.filter { it.id in selectedIds }, ImportMode.APPEND_CURRENT, "")
                    },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = selectedIds.isNotEmpty(),
                    shape = RoundedCornerShape(20.dp)
                ) { Text("追加到当前课表 (${selectedIds.size}门)") }
            }
        }
    }

    // 弹窗内容：请输入新存档名字
    if (isNewSlotDialogOpen) {
        // The confirm button closes the dialog before calling onConfirm, and it filters by the
        // selection at that moment. The name is trimmed, so "  期末 " becomes "期末", and a field that
        // is all whitespace becomes "新课表". Dismissing or cancelling only closes the dialog and
        // keeps the typed text for the next time it opens.
        AlertDialog(
            onDismissRequest = { isNewSlotDialogOpen = false },
            confirmButton = {
                Button(
                    onClick = {
                        isNewSlotDialogOpen = false
                        val trimName = newSlotNameInput.trim()
                        onConfirm(
                            courses.filter { it.id in selectedIds }, 
                            ImportMode.SAVE_AS_NEW, 
                            if (trimName.isBlank()) "新课表" else trimName
                        )
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = activeAccent.primary)
                ) { TimetableConfirmSheetComposables.confirmCreateLabel(this) }
            },
            dismissButton = {
                TextButton(onClick = { isNewSlotDialogOpen = false }) { Text("取消") }
            },
            title = TimetableConfirmSheetComposables.newSlotDialogTitle,
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(
                        "请输入新课表存档名称：",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 13.sp
                    )
                    // singleLine stops the field from accepting new lines, and every edit writes
                    // straight to newSlotNameInput, which the confirm button reads.
                    OutlinedTextField(
                        value = newSlotNameInput,
                        onValueChange = { newSlotNameInput = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = TimetableConfirmSheetComposables.slotNamePlaceholder,
                        singleLine = true,
                        shape = RoundedCornerShape(12.dp)
                    )
                }
            }
        )
    }
}
