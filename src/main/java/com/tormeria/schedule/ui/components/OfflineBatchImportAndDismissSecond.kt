/*
 * Same import-then-dismiss chain: courses and replaceExisting go unchanged to onBatchImport, and
 * onDismiss runs only after it returns.
 */
package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.Course

internal class OfflineBatchImportAndDismissSecond(
    private val onBatchImport: (List<Course>, Boolean) -> Unit,
    private val onDismiss: () -> Unit,
) : Function2<List<Course>, Boolean, Unit> {
    override operator fun invoke(
        courses: List<Course>,
        replaceExisting: Boolean,
    ) {
        onBatchImport(courses, replaceExisting)
        onDismiss()
    }
}
