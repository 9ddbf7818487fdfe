/*
 * Fills a lazy list with one rounded card per parsed course. Each card is tinted when its id is in
 * the shared selection set. Clicking a card runs the action from onToggleClick, built from the
 * card's current selected flag and its item. A separate content component draws the card body.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.shape.RoundedCornerShape
import com.tormeria.schedule.model.ParsedCourseItem
import com.tormeria.schedule.ui.theme.googleBlue

private class BrowserParserDialogLazyColumnContent(
    private val list: List<ParsedCourseItem>,
    private val selectedIds: MutableState<Set<String>>
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.items(list.size) { idx ->
            val item = list[idx]
            // Reading the state here makes the row recompose whenever the selection set changes.
            val isSelected = selectedIds.value.contains(item.id)
            val weekDays = arrayOf("一", "二", "三", "四", "五", "六", "日")
            // Day is 1-based (Monday first); anything out of range shows as Monday
            val dayStr = if (item.day in 1..7) weekDays[item.day - 1] else "一"
            // The click handler is remembered for each selected flag and item, so it is rebuilt
            // only when either changes. A stale flag is therefore never captured.
            Surface(
                color = if (isSelected) {
                    // Selected rows get a faint 8% blue tint. Other rows use the surface variant
                    // at 35%.
                    googleBlue.copy(alpha = 0.08f)
                } else {
                    MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.35f)
                },
                shape = RoundedCornerShape(12),
                modifier = Modifier.fillMaxWidth().clickable(
                    onClick = remember(isSelected, item) { onToggleClick(isSelected, item, selectedIds) }
                )
            ) {
                ItemContent(isSelected, item, selectedIds, dayStr)
            }
        }
    }
}

// The row's click handler and content under the names this list calls them by.
private fun onToggleClick(isSelected: Boolean, item: ParsedCourseItem, selectedIds: MutableState<Set<String>>) =
    ToggleCourseAction(isSelected, item, selectedIds)

/**
 * The content component is built and called at once, so its UI is emitted inside this composable.
 */
@Composable
private fun ItemContent(isSelected: Boolean, item: ParsedCourseItem, selectedIds: MutableState<Set<String>>, dayStr: String) =
    CourseItemContent(isSelected, item, selectedIds, dayStr)()
