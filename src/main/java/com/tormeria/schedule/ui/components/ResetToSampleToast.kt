/*
 * Runs the reset callback, then shows a short toast confirming that the sample schedule data was
 * restored.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.widget.Toast

internal class ResetToSampleToast(
    private val onResetToSample: () -> Unit,
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        onResetToSample()
        Toast.makeText(context, "已恢复示例课表数据", Toast.LENGTH_SHORT).show()
    }
}
