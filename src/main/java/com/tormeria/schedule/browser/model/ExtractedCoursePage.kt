/*
 * Gathers one captured page's text, tables, blocks and raw JSON strings; only the screenshot is a
 * var, so it can be set afterward.
 */
package com.tormeria.schedule.browser.model

data class ExtractedCoursePage(
    val extractionVersion: Int = 2,
    val url: String = "",
    val title: String = "",
    val text: String = "",
    val tables: List<ExtractedTable> = emptyList(),
    val blocks: List<ExtractedBlock> = emptyList(),
    val rawJsonData: List<String> = emptyList(),
    val inaccessibleFrames: Int = 0,
    var screenshot: String? = null
)
