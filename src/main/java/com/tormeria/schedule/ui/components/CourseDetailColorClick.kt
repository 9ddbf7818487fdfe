/*
 * Click handler, one instance per color swatch, that flags the color as manually chosen and stores
 * that swatch's idx as the selected index.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.runtime.MutableState

internal class CourseDetailColorClick(
    private val idx: Int,
    private val isColorManuallySelected: MutableState<Boolean>,
    private val selectedColorIndex: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        setIsColorManuallySelected(isColorManuallySelected, true)
        setSelectedColorIndex(selectedColorIndex, idx)
    }
}
