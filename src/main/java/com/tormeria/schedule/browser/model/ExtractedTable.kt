/*
 * Holds one table's cell text, row by row, with its frame index.
 */
package com.tormeria.schedule.browser.model

data class ExtractedTable(
    val frameIndex: Int = 0,
    val rows: List<List<String>> = emptyList()
)
