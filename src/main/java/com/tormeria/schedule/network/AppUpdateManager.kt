/*
 * Checks a configurable update service for a newer build, downloads it and starts its
 * installation. checkUpdate compares the installed version code from PackageManager with
 * latestVersionCode from the service's latest.json and returns the parsed fields as UpdateInfo.
 * downloadApk streams a given URL into one fixed cache file and reports progress along the way.
 * installApk hands that file to the system installer through a FileProvider URI. Both network
 * calls run on the IO dispatcher, share openGet for their request settings and wrap every failure
 * in a Result instead of throwing.
 */
package com.tormeria.schedule.network

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

object AppUpdateManager {
    private const val TAG = "AppUpdateManager"
    private const val PREFS_NAME = "weekbox_network_prefs"
    /**
     * This is public so other code can use the same preference key that setUpdateApiBase writes.
     */
    const val PREF_UPDATE_API_BASE = "update_api_base"

    // 默认更新服务地址（占位）；GET <base>/latest.json
    const val DEFAULT_UPDATE_API_BASE = "https://app-update.example/api/update"

    // 设置更新服务地址；空白则恢复默认
    fun setUpdateApiBase(context: Context, base: String?) {
        // A null or blank base is stored as an empty string, which updateApiBase treats as absent
        // and replaces with the default. apply writes asynchronously.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(PREF_UPDATE_API_BASE, base?.trim().orEmpty()).apply()
    }

    private fun updateApiBase(context: Context): String {
        val stored = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(PREF_UPDATE_API_BASE, null)
        return (stored?.trim()?.takeIf { it.isNotBlank() } ?: DEFAULT_UPDATE_API_BASE).trimEnd('/')
    }

    /**
     * 检查更新：当前版本取自 PackageManager，最新版本取自更新服务的 latest.json。
     */
    suspend fun checkUpdate(context: Context): Result<UpdateInfo> = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        try {
            @Suppress("DEPRECATION")
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val currentVersionName = packageInfo.versionName ?: ""
            // longVersionCode exists from API 28 on. Older systems only have the int versionCode,
            // which is widened here so both compare as Long.
            val currentVersionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode else @Suppress("DEPRECATION") packageInfo.versionCode.toLong()

            val endpoint = updateApiBase(context) + "/latest.json"
            Log.d(TAG, "Checking update: $endpoint")
            // This only sets up the request; the network exchange happens when responseCode is
            // read below.
            connection = openGet(endpoint, readTimeoutMs = 15_000)
            connection.setRequestProperty("Accept", "application/json")

            val code = connection.responseCode
            // A non-2xx status fails the check without the body being read.
            if (code !in 200..299) {
                return@withContext Result.failure(Exception("服务器响应异常 (HTTP $code)"))
            }
            val responseStr = connection.inputStream.bufferedReader().use { it.readText() }
            // If the body is not a JSON object, asJsonObject throws and the catch turns that into
            // a failure.
            val resJson = JsonParser.parseString(responseStr).asJsonObject

            // This is the only required field: when it is absent, get returns null and the call
            // throws, which gives a failure result. An update is reported only when this code is
            // strictly greater than the installed one, so an equal or lower server code means no
            // update.
            val latestVersionCode = resJson.get("latestVersionCode").asLong
            val info = UpdateInfo(
                hasUpdate = latestVersionCode > currentVersionCode,
                currentVersionName = currentVersionName,
                currentVersionCode = currentVersionCode,
                latestVersionName = resJson.optional("latestVersionName")?.asString ?: "",
                latestVersionCode = latestVersionCode,
                downloadUrl = resJson.optional("downloadUrl")?.asString ?: "",
                changelog = resJson.optional("changelog")?.asString ?: "",
                fileSizeMb = resJson.optional("fileSizeMb")?.asDouble ?: 0.0,
                isForced = resJson.optional("isForced")?.asBoolean ?: false,
            )
            return@withContext Result.success(info)
        } catch (e: Exception) {
            Log.e(TAG, "Check update failed", e)
            return@withContext Result.failure(e)
        } finally {
            // This runs on every path, including the early returns for bad status codes.
            connection?.disconnect()
        }
    }

    /**
     * 下载 APK 到 cacheDir/updates/，按 Content-Length 回报 0..1 的进度。
     */
    suspend fun downloadApk(
        context: Context,
        downloadUrl: String,
        onProgress: (Float) -> Unit
    ): Result<File> = withContext(Dispatchers.IO) {
        var connection: HttpURLConnection? = null
        val dir = File(context.cacheDir, "updates")
        // Every download reuses this path, so it overwrites any earlier update.apk.
        val target = File(dir, "update.apk")
        try {
            Log.d(TAG, "Downloading APK: $downloadUrl")
            connection = openGet(downloadUrl, readTimeoutMs = 60_000)

            val code = connection.responseCode
            if (code !in 200..299) {
                return@withContext Result.failure(Exception("服务器响应异常 (HTTP $code)"))
            }
            // -1 when the server sends no Content-Length; progress then only reports the end.
            val totalBytes = connection.contentLengthLong
            // The directory is created only after the status check passes; mkdirs does nothing if
            // it already exists.
            dir.mkdirs()
            var readBytes = 0L
            connection.inputStream.use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8 * 1024)
                    while (true) {
                        val n = input.read(buffer)
                        if (n < 0) break
                        output.write(buffer, 0, n)
                        readBytes += n
                        if (totalBytes > 0) {
                            // For example, 4,096 of 10,000 bytes reports 0.4096. The clamp stops a
                            // body longer than the declared length from reporting more than 1.
                            onProgress((readBytes.toFloat() / totalBytes).coerceIn(0f, 1f))
                        }
                    }
                }
            }
            // When the length is known, any mismatch counts as incomplete, and the file is
            // deleted. For example, receiving 9,000 of 10,000 bytes fails with "(9000/10000)".
            if (totalBytes > 0 && readBytes != totalBytes) {
                target.delete()
                return@withContext Result.failure(Exception("下载不完整 ($readBytes/$totalBytes)"))
            }
            // This is sent once at the end. When the length is unknown, it is the only progress
            // value reported.
            onProgress(1f)
            return@withContext Result.success(target)
        } catch (e: Exception) {
            Log.e(TAG, "Download APK failed", e)
            // Removes a partly written file so no truncated APK is left at the target path.
            target.delete()
            return@withContext Result.failure(e)
        } finally {
            connection?.disconnect()
        }
    }

    // A GET request to the update service, with the app's user agent.
    private fun openGet(url: String, readTimeoutMs: Int): HttpURLConnection =
        (URL(url).openConnection() as HttpURLConnection).apply {
            requestMethod = "GET"
            // The connect timeout is fixed at 15 s. The read timeout comes from the caller: 15 s
            // for latest.json and 60 s per read for the APK.
            connectTimeout = 15_000
            readTimeout = readTimeoutMs
            setRequestProperty("User-Agent", "Weekbox-Native-Android/1.0")
        }

    // A field of latest.json, or null when it is missing or JSON null.
    private fun JsonObject.optional(name: String): JsonElement? = get(name)?.takeUnless { it.isJsonNull }

    /**
     * 通过 FileProvider 启动系统安装器；无法启动时返回 false。
     */
    fun installApk(context: Context, file: File): Boolean {
        return try {
            // The authority must match a FileProvider declared for this package whose paths cover
            // cacheDir/updates. Otherwise getUriForFile throws and the method returns false.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                // The read grant lets the installer open the content URI. NEW_TASK is needed when
                // context is not an Activity.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            // true only means the installer was started, not that installation finished.
            true
        } catch (e: Exception) {
            Log.e(TAG, "Install APK failed", e)
            false
        }
    }
}
