/*
 * Fills a lazy list with one item per course. Each item is drawn by BrowserScreenItemContent,
 * which shares the selected-id state, and its content type comes from ItemContentTypeLambda over
 * the same list.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.tormeria.schedule.data.local.CourseEntity

internal class BrowserScreenLazyList(
    private val list: List<CourseEntity>,
    private val selectedIdsDelegate: MutableState<Set<String>>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        // No key is passed, so items are identified by their position in the list.
        lazyColumn.items(
            count = list.size,
            contentType = ItemContentTypeLambda(DefaultItemContentType, list),
            itemContent = BrowserScreenItemContent(list, selectedIdsDelegate)
        )
    }
}
