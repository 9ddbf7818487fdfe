/*
 * One element taken from a page frame: its tag, class, text, bounding box, and day and section
 * placement, all with defaults.
 */
package com.tormeria.schedule.browser.model

data class ExtractedBlock(
    val frameIndex: Int = 0,
    val tag: String = "",
    val className: String = "",
    val text: String = "",
    val x: Float = 0f,
    val y: Float = 0f,
    val width: Float = 0f,
    val height: Float = 0f,
    val day: Int = 0,
    val startSection: Int = 0,
    val sectionCount: Int = 0
)
