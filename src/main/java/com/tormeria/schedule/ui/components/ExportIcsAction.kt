/*
 * Writes the captured courses, semester and section times as iCalendar text to a fixed file in the
 * app cache. It then shares that file through a FileProvider URI and opens a chooser of calendar
 * apps. Any exception ends in a short toast instead.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.core.content.FileProvider
import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.SemesterConfig
import com.tormeria.schedule.parser.IcsExporter
import java.io.File

internal class ExportIcsAction(
    private val courses: List<Course>,
    private val semester: SemesterConfig,
    private val sectionTimes: List<SectionTime>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        try {
            val ics = IcsExporter.generateIcs(courses, semester, sectionTimes, 15)
            val icsFile = File(context.cacheDir, "classlite_schedule.ics")
            icsFile.writeText(ics, Charsets.UTF_8)
            // The authority must match a FileProvider declared under the package name plus
            // ".fileprovider".
            val uri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                icsFile,
            )

            val viewIntent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "text/calendar")
                // NEW_TASK allows starting from a non-Activity context, and the read grant lets
                // the chosen app open the cached file.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(Intent.createChooser(viewIntent, "导入至日历应用"))
        } catch (e: Exception) {
            Toast.makeText(context, "导出失败", Toast.LENGTH_SHORT).show()
        }
    }

}
