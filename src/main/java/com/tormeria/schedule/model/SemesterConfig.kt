package com.tormeria.schedule.model

// 学期配置
data class SemesterConfig(
    val name: String = "当前学期",
    val startDate: String = "2026-08-17",
    val totalWeeks: Int = 20
)
