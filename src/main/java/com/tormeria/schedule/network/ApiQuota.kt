/*
 * Carries a daily request limit and remaining count, both defaulting to ten, plus a tester flag.
 */
package com.tormeria.schedule.network

data class ApiQuota(
    val dailyLimit: Int = 10,
    val dailyRemaining: Int = 10,
    val tester: Boolean = false
)
