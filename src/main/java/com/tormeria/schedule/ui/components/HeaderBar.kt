/*
 * Draws the timetable's top bar: a tappable semester-and-week block, a two-segment week/day
 * switch, and a group with the parser, add and settings buttons. Blocks whose content never varies
 * are held as composable lambdas in HeaderBarComposables and called from HeaderBar. Everything
 * that varies comes in as parameters. The only state kept here is the arrow's rotation animation,
 * which follows isWeekPickerOpen, so the arrow eases between its two angles instead of jumping
 * whenever the caller flips that flag.
 */
package com.tormeria.schedule.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.CalendarViewWeek
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.Today
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormeria.schedule.model.SemesterConfig

/**
 * One singleton holds the fixed blocks, so each lambda is created once and the same instance is
 * passed on every recomposition.
 */
internal object HeaderBarComposables {

    // Each block skips its content when its inputs are unchanged and the composer allows skipping.
    internal val thisWeekBadge: @Composable () -> Unit = {
        // The colour is read through the composer each time the block runs rather than stored
        // in the singleton.
        Text(
            text = "本周",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            fontWeight = FontWeight.Medium,
            color = MaterialTheme.colorScheme.onPrimaryContainer,
            fontSize = 10.sp
        )
    }

    /**
     * The RowScope receiver is never read.
     */
    internal val parserButtonContent: @Composable RowScope.() -> Unit = {
        // The same literal is passed again as the label below, so editing one leaves the other
        // unchanged.
        val description = "识别"
        Icon(Icons.Rounded.AutoAwesome, description, Modifier.size(14.dp))
        Spacer(Modifier.width(4.dp))
        Text("识别", fontSize = 12.sp, fontWeight = FontWeight.Medium)
    }

    /**
     * The icon colours are read from MaterialTheme when each block runs, so they follow a changed
     * colour scheme without any parameter.
     */
    internal val addCourseIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Add,
            tint = MaterialTheme.colorScheme.onSurface,
            contentDescription = "添加课程"
        )
    }

    /**
     * Settings uses onSurfaceVariant where add uses onSurface, so the settings icon reads slightly
     * dimmer than its neighbour.
     */
    internal val settingsIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.Settings,
            tint = MaterialTheme.colorScheme.onSurfaceVariant,
            contentDescription = "设置"
        )
    }
}

/**
 * Stateless header: week, picker state and view mode all come from the caller, and every tap is
 * reported through a callback without changing anything here.
 */
@Composable
fun HeaderBar(
    semester: SemesterConfig,
    activeWeek: Int,
    isCurrentActualWeek: Boolean,
    isWeekPickerOpen: Boolean,
    viewMode: String, // "week" 或 "day"
    onToggleWeekPicker: () -> Unit,
    onToggleViewMode: (String) -> Unit,
    onOpenAddCourse: () -> Unit,
    onOpenParser: () -> Unit,
    onOpenSettings: () -> Unit
) {
    // 箭头旋转动画
    val arrowRotation by animateFloatAsState(
        targetValue = if (isWeekPickerOpen) 180f else 0f,
        label = "arrow"
    )

    // The 0.95 alpha lets content behind the bar show faintly through it.
    Surface(
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.95f),
        tonalElevation = 2.dp,
        shadowElevation = 1.dp
    ) {
        // SpaceBetween pins the week block to the start edge, the button group to the end edge,
        // and centers the view switch in the space left over.
        Row(
            modifier = Modifier.fillMaxWidth().statusBarsPadding()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 左侧：学期名 + 周次（点击打开周选择器）
            Column(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { onToggleWeekPicker() }
                    .padding(horizontal = 4.dp, vertical = 2.dp)
            ) {
                // 学期名
                Text(
                    text = semester.name,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelSmall
                )
                // 当前周次 + 本周标记 + 箭头
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // activeWeek is printed as given, with no range check, so zero or a number
                    // past the semester's length shows unchanged.
                    Text(
                        text = "第 $activeWeek 周",
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Medium)
                    )
                    // 这周标记（显示的是实际的当前周时出现）
                    if (isCurrentActualWeek) {
                        // The badge depends only on isCurrentActualWeek, not on activeWeek, so the
                        // caller must keep the two consistent.
                        Surface(
                            shape = CircleShape,
                            color = MaterialTheme.colorScheme.primaryContainer
                        ) {
                            // The badge's onPrimaryContainer text is paired with the
                            // primaryContainer surface around it, so changing one colour calls for
                            // changing the other.
                            HeaderBarComposables.thisWeekBadge()
                        }
                    }
                    // The arrow is not clickable itself, so taps on it reach the enclosing
                    // Column's handler. It turns from 0 to 180 degrees and points up while the
                    // picker is open.
                    Icon(
                        imageVector = Icons.Rounded.KeyboardArrowDown,
                        contentDescription = "切换周次",
                        modifier = Modifier.size(20.dp).rotate(arrowRotation),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            }
            // 视图切换：周 / 日
            Surface(
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.6f)
            ) {
                // The 2dp padding leaves a thin ring of the translucent track around whichever
                // segment is raised.
                Row(
                    modifier = Modifier.padding(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the exact string "week" selects the week segment. Any other value,
                    // including an unexpected one, highlights the day segment, so exactly one
                    // segment is always shown as active.
                    val isWeek = viewMode == "week"
                    // The tap passes the target mode, not a toggle. Tapping the segment that is
                    // already active still calls onToggleViewMode("week"), and the caller decides
                    // whether that changes anything.
                    Surface(
                        modifier = Modifier.clickable { onToggleViewMode("week") },
                        shape = CircleShape,
                        color = if (isWeek) MaterialTheme.colorScheme.surface else Color.Transparent,
                        shadowElevation = if (isWeek) 1.dp else 0.dp
                    ) {
                        // Both segments use the same padding and spacing, so their pills are the
                        // same height and the raised background keeps its height when the mode
                        // changes.
                        Row(
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The tint and the text color below must follow the same isWeek test
                            // as the container color, or the label would not match its background.
                            Icon(
                                imageVector = Icons.Rounded.CalendarViewWeek,
                                contentDescription = "周视图",
                                modifier = Modifier.size(14.dp),
                                tint = if (isWeek) {
                                    // With viewMode "week", isWeek is true and the icon takes the
                                    // primary colour; with "day" or any other string it falls to
                                    // onSurfaceVariant.
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                }
                            )
                            // Besides colour, the label switches weight: medium when its segment
                            // is selected, normal otherwise.
                            Text(
                                text = "周",
                                color = if (isWeek) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                },
                                fontSize = 12.sp,
                                fontWeight = if (isWeek) FontWeight.Medium else FontWeight.Normal
                            )
                        }
                    }
                    // Mirrors the week segment with the condition inverted. A change to one
                    // segment's styling should be copied to the other.
                    Surface(
                        modifier = Modifier.clickable { onToggleViewMode("day") },
                        shape = CircleShape,
                        color = if (!isWeek) MaterialTheme.colorScheme.surface else Color.Transparent,
                        shadowElevation = if (!isWeek) 1.dp else 0.dp
                    ) {
                        // The day row repeats the week row's padding and spacing so that the two
                        // segments line up.
                        Row(
                            modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                            horizontalArrangement = Arrangement.spacedBy(2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // For a viewMode such as "month", isWeek is false, so this icon takes
                            // primary even though the mode is not "day".
                            Icon(
                                imageVector = Icons.Rounded.Today,
                                contentDescription = "今日视图",
                                modifier = Modifier.size(14.dp),
                                tint = if (!isWeek) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                }
                            )
                            // The label's colour and weight use the same !isWeek test as the icon
                            // above it.
                            Text(
                                text = "日",
                                color = if (!isWeek) {
                                    MaterialTheme.colorScheme.primary
                                } else {
                                    MaterialTheme.colorScheme.onSurfaceVariant
                                },
                                fontSize = 12.sp,
                                fontWeight = if (!isWeek) FontWeight.Medium else FontWeight.Normal
                            )
                        }
                    }
                }
            }
            // 导入 / 添加 / 设置 按钮组
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 34dp height matches the two icon buttons beside it, so the row stays even.
                // The tighter padding keeps the label inside that height.
                Button(
                    onClick = onOpenParser,
                    modifier = Modifier.height(34.dp),
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
                    contentPadding = PaddingValues(horizontal = 10.dp, vertical = 6.dp)
                ) {
                    // parserButtonContent is a RowScope extension, so it is called with the
                    // Button's own content scope as its receiver.
                    HeaderBarComposables.parserButtonContent(this)
                }
                // The size is fixed at 34dp on both icon buttons to match the height of the import
                // button.
                IconButton(
                    onClick = onOpenAddCourse,
                    modifier = Modifier.size(34.dp)
                ) {
                    // The icon keeps its default size, and IconButton centres it inside the 34dp
                    // box.
                    HeaderBarComposables.addCourseIcon()
                }
                IconButton(
                    onClick = onOpenSettings,
                    modifier = Modifier.size(34.dp)
                ) {
                    // Settings is the last child of the group, which SpaceBetween places against
                    // the bar's end edge.
                    HeaderBarComposables.settingsIcon()
                }
            }
        }
    }
}
