/*
 * Declares three plain constants with no fields; callers pick one and carry any slot name
 * separately.
 */
package com.tormeria.schedule.ui.components

/**
 * How TimetableConfirmSheet's selected courses are imported: they replace the current slot's
 * courses, are appended to them, or are saved as a new slot under the name passed with them.
 */
enum class ImportMode {
    REPLACE_CURRENT,
    APPEND_CURRENT,
    SAVE_AS_NEW
}
