package com.tormeria.schedule.model

import java.util.UUID

// 课表存档 — 每个存档独立存储课程和学期配置
data class TimetableSlot(
    val id: String = UUID.randomUUID().toString(),
    val name: String = "默认课表",
    val createdAt: Long = System.currentTimeMillis(),
    val courses: List<Course> = emptyList(),
    val semester: SemesterConfig = SemesterConfig()
)
