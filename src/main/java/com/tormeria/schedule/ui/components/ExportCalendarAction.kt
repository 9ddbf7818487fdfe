/*
 * Writes the courses as an iCalendar file into the app cache and offers it to calendar apps
 * through a chooser. If any step in the try block throws, it rebuilds the same text and shares it
 * as plain text instead.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import com.tormeria.schedule.parser.IcsExporter
import java.io.File

private class ExportCalendarAction(
    private val courses: List<Course>,
    private val semester: SemesterConfig,
    private val sectionTimes: List<SectionTime>,
    private val context: Context,
) : Function0<Unit> {
    override operator fun invoke() {
        try {
            val icsContent = IcsExporter.generateIcs(courses, semester, sectionTimes, 15)
            // The fixed file name means each export overwrites the previous cache file.
            val file = File(context.cacheDir, "wakeup_schedule.ics")
            file.writeText(icsContent)
            // The authority is built from the package name, so a FileProvider must be registered
            // under that name, or getUriForFile throws and the fallback runs.
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                file,
            )
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/calendar")
                // Lets the receiving app read the content URI without file access of its own.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(Intent.createChooser(intent, "导入到日历应用"))
        } catch (e: Exception) {
            // Fall back to sharing the raw calendar text
            val icsContent = IcsExporter.generateIcs(courses, semester, sectionTimes, 15)
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, "课表日历")
                putExtra(Intent.EXTRA_TEXT, icsContent)
            }
            context.startActivity(Intent.createChooser(intent, "分享日历数据"))
        }
    }
}
