package com.tormeria.schedule.network

/**
 * 版本更新信息数据模型。
 */
data class UpdateInfo(
    /** 是否有可用的新版本 */
    val hasUpdate: Boolean,
    val currentVersionName: String,
    val currentVersionCode: Long,
    val latestVersionName: String,
    val latestVersionCode: Long,
    val downloadUrl: String,
    val changelog: String,
    val fileSizeMb: Double = 0.0,
    /** 是否强制更新 */
    val isForced: Boolean = false,
)
