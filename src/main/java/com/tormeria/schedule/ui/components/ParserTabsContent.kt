/*
 * Emits one tab per title and keeps the selection in shared state, so clicking a tab both
 * highlights it and bolds its label.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

internal class ParserTabsContent(
    private val tabs: List<String>,
    private val selectedTab: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        // The list index is the tab's identity: selectedTab holds an index, so a value outside 0
        // until tabs.size leaves no tab selected.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = selectedTab.value == index,
                onClick = { selectedTab.value = index },
                text = {
                    Text(
                        title,
                        fontSize = 12.sp,
                        fontWeight = if (selectedTab.value == index) FontWeight.Bold else FontWeight.Normal,
                    )
                },
            )
        }
    }
}
