/*
 * Passes the parsed courses and the replace flag to the import callback, then closes the dialog,
 * so import always runs before dismissal.
 */
package com.tormeria.schedule.ui.components

import com.tormeria.schedule.model.Course

internal class OfflineBatchImportAndDismiss(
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
