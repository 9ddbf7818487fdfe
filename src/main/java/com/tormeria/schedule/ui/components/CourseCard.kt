/*
 * Draws one course as a clickable, tinted card for a schedule cell, showing its name, an optional
 * overlap badge, an off-week marker and its room. The caller supplies the courses that overlap
 * this slot and the index of the one shown. The card only reports taps through onSwitchConflict
 * and onClick, so changing the index or opening details is up to the caller. Week status sets both
 * colour and opacity, so off-week courses look grey and faint.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Layers
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.tormeria.schedule.model.Course

@Composable
fun CourseCard(
    course: Course,
    isCurrentWeek: Boolean,
    cardOpacity: Float,
    cornerRadius: Int,
    conflicts: List<Course>,
    conflictIndex: Int,
    onSwitchConflict: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Off-week courses drop their own colour for a fixed slate grey, so colour alone tells the
    // weeks apart.
    val courseColor = Color(if (isCurrentWeek) course.color else 0xFF94A3B8)
    // Off-week cards get 45% of the requested opacity. For example, a cardOpacity of 0.8 becomes
    // 0.36.
    val effectiveOpacity = if (isCurrentWeek) cardOpacity else cardOpacity * 0.45f
    // The badge appears only when at least two courses share the slot. An empty list or a single
    // course means no overlap.
    val hasConflict = conflicts.size > 1
    // copy replaces the colour's alpha rather than multiplying it, so any alpha inside
    // course.color is overridden by effectiveOpacity.
    val cardBg = courseColor.copy(alpha = effectiveOpacity)

    Card(
        modifier = modifier
            .fillMaxSize()
            .padding(1.dp)
            .clickable { onClick() },
        // The Int overload: corner size is a percentage of the shape size
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = cardBg),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
    ) {
        // SpaceBetween keeps the name block at the top and the room row at the bottom of the cell,
        // whatever the cell's height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 4.dp, vertical = 3.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // weight(1f) gives the name only the width left beside the badge, so the badge
                    // is never pushed out. Long names stop at three lines with an ellipsis.
                    Text(
                        text = course.name,
                        modifier = Modifier.weight(1f),
                        fontSize = 11.sp,
                        color = Color(0xFF1E293B),
                        fontWeight = FontWeight.Bold,
                        lineHeight = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                    if (hasConflict) {
                        // The badge has its own clickable, so a tap on it calls onSwitchConflict
                        // instead of the card's onClick.
                        Surface(
                            modifier = Modifier.clickable { onSwitchConflict() },
                            shape = RoundedCornerShape(4.dp),
                            color = Color.Black.copy(alpha = 0.2f)
                        ) {
                            Row(
                                modifier = Modifier.padding(horizontal = 3.dp, vertical = 1.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Icon(
                                    Icons.Rounded.Layers,
                                    contentDescription = "切换重叠课程",
                                    modifier = Modifier.size(8.dp),
                                    tint = Color.White
                                )
                                // conflictIndex is zero-based, so one is added for display: index
                                // 0 of three courses reads "1/3". The index is not checked against
                                // the list size here.
                                Text(
                                    "${conflictIndex + 1}/${conflicts.size}",
                                    color = Color.White,
                                    fontWeight = FontWeight.Bold,
                                    fontSize = 8.sp
                                )
                            }
                        }
                    }
                }
                // This marker shows only for courses outside the current week, just below the
                // name.
                if (!isCurrentWeek) {
                    Text("[非本周]", color = Color(0xFF334155), fontSize = 8.sp, fontWeight = FontWeight.Medium)
                }
            }
            // The room row is left out when the room is empty or only whitespace, so only the top
            // block remains.
            if (course.room.isNotBlank()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        Icons.Rounded.LocationOn,
                        contentDescription = "教室",
                        modifier = Modifier.size(9.dp),
                        tint = Color(0xFF334155)
                    )
                    Text(
                        course.room,
                        color = Color(0xFF1E293B),
                        fontSize = 9.sp,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
