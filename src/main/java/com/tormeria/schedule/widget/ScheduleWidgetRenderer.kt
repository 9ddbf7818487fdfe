/*
 * Draws one week's timetable onto an ARGB bitmap for the widget. It keeps the courses active in
 * the given week and sizes a grid of 11 to 14 section rows by seven day columns. It then paints
 * the background, grid lines, section labels and one rounded card per day and start-section cell.
 * Card colors come from CourseThemeManager, and theme.widgetStyle switches between a translucent
 * gradient look and an opaque bordered look. Card text is fitted by breakTextIntoLines and
 * TextUtils.ellipsize; every paint and canvas is built per call, so the object keeps no state
 * beyond its color constants.
 */
package com.tormeria.schedule.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.text.TextUtils

import com.tormeria.schedule.model.Course
import com.tormeria.schedule.model.CourseThemeManager
import com.tormeria.schedule.model.SectionTime
import com.tormeria.schedule.model.ThemeConfig

object ScheduleWidgetRenderer {

    // ── Color tokens ──────────────────────────────────────────────────────────
    private const val COLOR_BG            = 0xFFFAF8F5.toInt()
    private const val COLOR_TEXT_PRIMARY  = 0xFF1F1E1D.toInt()
    private const val COLOR_TEXT_MUTED    = 0xFF8C877D.toInt()
    private const val COLOR_GRID_LINE     = 0xFFEFE9DF.toInt()
    private const val COLOR_TERRACOTTA   = 0xFFC15F3D.toInt()

    /**
     * Renders the timetable grid as a [Bitmap] for display in the widget.
     *
     * @param context      Context used for display metrics.
     * @param courses      All courses; only those matching [week] will be drawn.
     * @param sectionTimes Section time info to render row labels.
     * @param week         Current week number.
     * @param theme        Theme config (palette + display toggles).
     * @param width        Desired bitmap width in pixels.
     */
    fun renderTimetableGrid(
        context: Context,
        courses: List<Course>,
        sectionTimes: List<SectionTime>,
        week: Int,
        theme: ThemeConfig = ThemeConfig(),
        width: Int = 1080
    ): Bitmap {
        // Keeps courses whose weeks contain the requested week; the unfiltered list is still
        // passed to getCourseColors further down.
        val weekCourses = courses.filter { week in it.weeks }
        // The last section a course occupies is start plus count minus one, so start 9 with count
        // 3 ends at 11; an empty week falls back to 11.
        val maxEndSection = weekCourses.maxOfOrNull { it.startSection + it.sectionCount - 1 } ?: 11

        // Between 11 and 14 rows, enough for the section times and the latest course end.
        val sections = maxOf(sectionTimes.size, maxOf(maxEndSection, 11)).coerceIn(11, 14)

        val density   = context.resources.displayMetrics.density
        val rowHeight = (theme.rowHeightDp * density)
        val labelW    = 32f * density
        // The day width is the space left after the label column, kept to at least 100 px, split
        // seven ways; at width 1080 and density 2, labelW is 64 and dayW is about 145 px.
        val dayW      = ((width - labelW).coerceAtLeast(100f)) / 7f
        // The height covers only the section rows; there is no header row for day names.
        val bitmapH   = (sections * rowHeight).toInt()

        // Only the bitmap size is raised to a 100 px minimum; the drawing below still uses width
        // and bitmapH.
        val finalW = if (width < 100) 100 else width
        val finalH = if (bitmapH < 100) 100 else bitmapH

        val bitmap = Bitmap.createBitmap(
            finalW,
            finalH,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val isLiquid = theme.widgetStyle == "liquid_glass"
        
        if (isLiquid) {
            // A new ARGB_8888 bitmap starts fully transparent, so the liquid style leaves the
            // background unpainted.
            canvas.drawColor(Color.TRANSPARENT)
        } else {
            canvas.drawColor(COLOR_BG)
        }

        // ── Grid lines ────────────────────────────────────────────────────────
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color       = if (isLiquid) Color.argb(45, 255, 255, 255) else COLOR_GRID_LINE
            strokeWidth = density
            style       = Paint.Style.STROKE
        }

        // Draws a line at the bottom of every row, so the last one lies on the bitmap's lower
        // edge.
        for (row in 1..sections) {
            val y = row * rowHeight
            canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
        }
        canvas.drawLine(labelW, 0f, labelW, bitmapH.toFloat(), linePaint)

        // Only the six boundaries between the seven day columns are drawn; the outer right edge
        // gets no line.
        for (day in 1..6) {
            val x = labelW + day * dayW
            canvas.drawLine(x, 0f, x, bitmapH.toFloat(), linePaint)
        }

        // ── Section labels ────────────────────────────────────────────────────
        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color     = if (isLiquid) Color.parseColor("#2C2A29") else COLOR_TEXT_PRIMARY
            textSize  = 10.5f * density
            typeface  = Typeface.DEFAULT_BOLD
            textAlign = Paint.Align.CENTER
        }
        val timePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color     = if (isLiquid) Color.parseColor("#706B63") else COLOR_TEXT_MUTED
            textSize  = 8f * density
            typeface  = Typeface.DEFAULT
            textAlign = Paint.Align.CENTER
        }

        for (row in 1..sections) {
            // Gives the vertical middle of the row, e.g. row 3 with a 100 px row height has its
            // center at 250.
            val yCenter = (row - 1) * rowHeight + rowHeight / 2f
            
            // Find corresponding SectionTime for this row
            val st = sectionTimes.find { it.section == row }
            // With a non-blank start time, the number sits just above center and the time below
            // it.
            if (st != null && !st.startTime.isBlank()) {
                // Draw section number in bold
                canvas.drawText(
                    row.toString(),
                    labelW / 2f,
                    yCenter - 2f * density,
                    labelPaint
                )
                // Draw start time in small muted font
                canvas.drawText(
                    st.startTime,
                    labelW / 2f,
                    yCenter + 10f * density,
                    timePaint
                )
            } else {
                // Without a time, the number alone is moved down 4dp so it looks vertically
                // centered.
                canvas.drawText(
                    row.toString(),
                    labelW / 2f,
                    yCenter + 4f * density,
                    labelPaint
                )
            }
        }

        // ── Courses ───────────────────────────────────────────────────────────
        // Courses grouped by (day, start section); several in one cell are conflicts.
        val coursesByCell = mutableMapOf<Pair<Int, Int>, MutableList<Course>>()
        weekCourses.forEach { course ->
            val effectiveSection = course.startSection.coerceAtLeast(1)
            // The day is clamped to 1..7 and the section has only a lower bound, so a late start
            // can place a card below the last row.
            val key = Pair(course.day.coerceIn(1, 7), effectiveSection)
            coursesByCell.getOrPut(key) { mutableListOf() }.add(course)
        }

        // Both paints are reused for every card, so each iteration resets shader, color and stroke
        // width before drawing.
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
        }
        val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = density
        }

        coursesByCell.forEach { (key, conflicts) ->
            val day = key.first
            val section = key.second
            // Only the first course in the cell is drawn, which is the earliest one in the input
            // list order.
            val course = conflicts.first()
            val span = course.sectionCount.coerceIn(1, 8)

            // Insets the card 2.5dp from its cell on every side; at density 2, section 3 with span
            // 2 and 100 px rows runs from t=205 to b=395.
            val l = labelW + (day - 1) * dayW + 2.5f * density
            val t = (section - 1) * rowHeight + 2.5f * density
            val r = labelW + day * dayW - 2.5f * density
            val b = (section - 1 + span) * rowHeight - 2.5f * density

            val cardRect = RectF(l, t, r, b)
            val colors = CourseThemeManager.getCourseColors(course, theme.paletteId, courses)
            val bg = colors.rawBgInt.toInt()
            val fg = colors.rawTextInt.toInt()
            // Without a palette border, the text color's RGB is reused with alpha 0x33, a faint
            // outline.
            val border = if (colors.rawBorderInt != 0) colors.rawBorderInt.toInt() else (fg and 0x00FFFFFF) or 0x33000000

            val cornerR = 8f * density
            if (isLiquid) {
                // Keeps the card's RGB and fades alpha from 0xDE at the top to 0x90 at the bottom.
                val baseColor = bg and 0x00FFFFFF
                fillPaint.shader = android.graphics.LinearGradient(
                    l, t, l, b,
                    baseColor or 0xDE000000.toInt(),
                    baseColor or 0x90000000.toInt(),
                    android.graphics.Shader.TileMode.CLAMP
                )
                canvas.drawRoundRect(cardRect, cornerR, cornerR, fillPaint)
                // Clears the shader so a leftover gradient does not override fillPaint.color on a
                // later draw.
                fillPaint.shader = null
                strokePaint.color = Color.argb(195, 255, 255, 255)
                strokePaint.strokeWidth = density
                canvas.drawRoundRect(cardRect, cornerR, cornerR, strokePaint)
            } else {
                fillPaint.color = bg
                canvas.drawRoundRect(cardRect, cornerR, cornerR, fillPaint)
                strokePaint.color = border
                // A palette-supplied border gets a thicker 1.5dp stroke; the derived fallback
                // stays at 0.8dp.
                if (colors.rawBorderInt != 0) {
                    strokePaint.strokeWidth = 1.5f * density
                } else {
                    strokePaint.strokeWidth = 0.8f * density
                }
                canvas.drawRoundRect(cardRect, cornerR, cornerR, strokePaint)
            }

            // conflict indicator triangle
            if (conflicts.size > 1) {
                // Fills a small triangle in the card's top-right corner when more than one course
                // starts in the same cell.
                val accentPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    color = fg
                    style = Paint.Style.FILL
                }
                val tSize = 8f * density
                val path = Path().apply {
                    moveTo(r - tSize, t)
                    lineTo(r, t)
                    lineTo(r, t + tSize)
                    close()
                }
                canvas.drawPath(path, accentPaint)
            }

            // Text rendering: wrap the course name, ellipsize the metadata line
            val horizontalPadding = 4.5f * density
            val textTopPadding = 5f * density
            // The text width excludes padding on both sides and never drops below 10 px, even on
            // very narrow cards.
            val availableWidth = (cardRect.width() - horizontalPadding * 2).toInt().coerceAtLeast(10)
            
            val namePaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                color = fg
                textSize = 10f * density
                typeface = Typeface.DEFAULT_BOLD
            }
            val detailPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                // The detail text uses the course text color at alpha 0xCC, so it looks slightly
                // muted.
                color = (fg and 0x00FFFFFF) or 0xCC000000.toInt()
                textSize = 8.5f * density
                typeface = Typeface.DEFAULT
            }
            
            val lineSpacing = namePaint.fontSpacing
            val detailLineSpacing = detailPaint.fontSpacing
            
            // A room or teacher that is blank stays hidden even when its theme toggle is on.
            val showRoom = theme.showRoom && !course.room.isBlank()
            val showTeacher = theme.showTeacher && !course.teacher.isBlank()
            val hasMeta = showRoom || showTeacher
            val metaText = when {
                showRoom && showTeacher -> "${course.room} · ${course.teacher}"
                showRoom -> course.room
                showTeacher -> course.teacher
                else -> ""
            }
            
            // The name line budget grows with span and gives up one line when a meta line must
            // fit, e.g. span 2 with a room allows 3 lines.
            val maxCourseNameLines = when {
                span >= 3 -> if (hasMeta) 5 else 6
                span == 2 -> if (hasMeta) 3 else 4
                else -> if (hasMeta) 1 else 2
            }
            
            val courseNameLines = breakTextIntoLines(course.name, namePaint, availableWidth.toFloat(), maxCourseNameLines)
            // The first baseline sits one text size below the top padding.
            var cursorY = cardRect.top + textTopPadding + namePaint.textSize
            
            for (line in courseNameLines) {
                // Stops drawing name lines once a baseline plus 2dp would pass the card bottom,
                // whatever the line budget.
                if (cursorY + 2f * density > cardRect.bottom) break
                canvas.drawText(line, cardRect.left + horizontalPadding, cursorY, namePaint)
                cursorY += lineSpacing
            }
            
            // The meta line is drawn only if half a detail line fits above the bottom padding; it
            // sits 2dp below the next unused name baseline.
            if (hasMeta && cursorY + detailLineSpacing * 0.5f <= cardRect.bottom - textTopPadding) {
                val ellipsizedMeta = TextUtils.ellipsize(metaText, detailPaint, availableWidth.toFloat(), TextUtils.TruncateAt.END).toString()
                canvas.drawText(ellipsizedMeta, cardRect.left + horizontalPadding, cursorY + 2f * density, detailPaint)
            }
        }

        return bitmap
    }

    /**
     * Splits text greedily by how many characters fit, not at word boundaries, returning at most
     * maxLines lines, or an empty list for blank text or no width.
     */
    private fun breakTextIntoLines(text: String, paint: TextPaint, maxWidth: Float, maxLines: Int): List<String> {
        if (text.isBlank() || maxWidth <= 0f || maxLines <= 0) return emptyList()
        val lines = mutableListOf<String>()
        var remaining = text.trim()
        while (remaining.isNotEmpty() && lines.size < maxLines) {
            val isLast = lines.size == maxLines - 1
            // breakText measures forward from the start and returns how many characters fit within
            // maxWidth.
            val widthCount = paint.breakText(remaining, true, maxWidth, null)
            // When not even one character fits, one is emitted per line so the loop still makes
            // progress.
            if (widthCount <= 0) {
                lines.add(remaining.substring(0, 1))
                remaining = remaining.substring(1)
                continue
            }
            if (widthCount >= remaining.length) {
                lines.add(remaining)
                break
            }
            // On the last allowed line, the remaining text is ellipsized at the end rather than
            // cut.
            if (isLast) {
                val ellipsized = TextUtils.ellipsize(remaining, paint, maxWidth, TextUtils.TruncateAt.END).toString()
                lines.add(ellipsized)
                break
            } else {
                lines.add(remaining.substring(0, widthCount))
                // Leading spaces left at a break are dropped so the next line starts flush.
                remaining = remaining.substring(widthCount).trimStart()
            }
        }
        return lines
    }
}
