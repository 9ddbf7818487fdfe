/*
 * Sends a captured timetable page snapshot, an image or both to a remote parsing service and turns
 * its JSON reply into course items. parseTimetable tags the request with the per-install ID from
 * getOrCreateDeviceId and posts it on the IO dispatcher. Error status codes become failures
 * carrying the server's "error" text or a fallback message. On success, each course entry is
 * normalized with clamped ranges and defaults, and the result pairs the course list with an
 * ApiTimetableResponse that also holds semester metadata and optional quota data. Exceptions are
 * returned as failures rather than thrown.
 */
package com.tormeria.schedule.network

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tormeria.schedule.model.ParsedCourseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

object TimetableApiClient {
    private const val TAG = "TimetableApiClient"
    /**
     * Key for the generated ID inside the "weekbox_network_prefs" preferences file, so the same ID
     * is reused on later calls.
     */
    private const val PREF_DEVICE_ID = "weekbox_client_device_id"

    // 默认远程 API 路由
    const val DEFAULT_API_ENDPOINT = "https://timetable-parser.example/api/parse-timetable"

    // 获取或创建匿名设备 ID
    fun getOrCreateDeviceId(context: Context): String {
        val prefs = context.getSharedPreferences("weekbox_network_prefs", Context.MODE_PRIVATE)
        var id = prefs.getString(PREF_DEVICE_ID, null)
        // A stored blank value is treated like a missing one and replaced.
        if (id.isNullOrBlank()) {
            // A UUID without dashes has 32 hex characters; take(24) keeps the first 24, giving a
            // 27-character ID that starts with "wb_".
            id = "wb_" + UUID.randomUUID().toString().replace("-", "").take(24)
            prefs.edit().putString(PREF_DEVICE_ID, id).apply()
        }
        return id
    }

    /**
     * 调用远程 AI API 解析课表
     * @param pageJson 采集到的网页快照 JSON
     * @param imageBase64 可选的 Base64 图片
     * @param customEndpoint 可选的自定义端点
     * @param testerCode 可选的测试码
     */
    suspend fun parseTimetable(
        context: Context,
        pageJson: String?,
        imageBase64: String? = null,
        customEndpoint: String? = null,
        testerCode: String? = null
    ): Result<Pair<List<ParsedCourseItem>, ApiTimetableResponse>> = withContext(Dispatchers.IO) {
        // A null, empty or whitespace-only custom endpoint falls back to the default.
        val endpoint = customEndpoint?.trim()?.takeIf { it.isNotBlank() } ?: DEFAULT_API_ENDPOINT
        val clientId = getOrCreateDeviceId(context)

        val reqJson = JsonObject().apply {
            addProperty("mode", "courses")
            addProperty("clientId", clientId)
            
            if (!pageJson.isNullOrBlank()) {
                // 去掉 page 中的截图字段
                val cleanPage = try {
                    // If pageJson is malformed or is not a JSON object, this throws and the raw
                    // string is sent unchanged. The page always travels as a string property, not
                    // as a nested object.
                    val pageObj = JsonParser.parseString(pageJson).asJsonObject
                    pageObj.remove("screenshot")
                    gson.toJson(pageObj)
                } catch (e: Exception) {
                    pageJson
                }
                addProperty("page", cleanPage)
            }
            if (!imageBase64.isNullOrBlank()) {
                // Bare Base64 gets a JPEG data URI prefix. A value already starting with
                // "data:image" is passed through as is.
                val cleanImage = if (imageBase64.startsWith("data:image")) imageBase64 else "data:image/jpeg;base64,$imageBase64"
                addProperty("image", cleanImage)
            }
            if (!testerCode.isNullOrBlank()) {
                addProperty("testerCode", testerCode.trim())
            }
        }

        // gson is the shared instance declared at the bottom of the object.
        val reqPayload = gson.toJson(reqJson).toByteArray(Charsets.UTF_8)

        var connection: HttpURLConnection? = null
        try {
            Log.d(TAG, "Calling AI Timetable API: $endpoint (payload bytes: ${reqPayload.size})")
            val url = URL(endpoint)
            connection = url.openConnection() as HttpURLConnection
            connection.apply {
                requestMethod = "POST"
                connectTimeout = 30_000
                readTimeout = 85_000
                doOutput = true
                doInput = true
                // Fixed-length mode requires exactly this many bytes to be written. The byte array
                // is used rather than the string length because UTF-8 characters can take several
                // bytes.
                setFixedLengthStreamingMode(reqPayload.size)
                setRequestProperty("Content-Type", "application/json; charset=utf-8")
                setRequestProperty("Accept", "application/json")
                setRequestProperty("User-Agent", "Weekbox-Native-Android/1.0")
            }

            connection.outputStream.use {
                it.write(reqPayload)
                it.flush()
            }

            val code = connection.responseCode
            val isSuccess = code in 200..299
            // errorStream can be null, so the read below falls back to an empty body.
            val streamToRead = if (isSuccess) connection.inputStream else connection.errorStream

            val responseStr = streamToRead?.bufferedReader()?.use { it.readText() } ?: ""
            Log.d(TAG, "API Response Code: $code, length: ${responseStr.length}")

            // An empty or non-object body yields null, and every later lookup then uses its
            // fallback.
            val resJson = try {
                JsonParser.parseString(responseStr).asJsonObject
            } catch (e: Exception) {
                null
            }

            // 429 and 422 are checked before the general non-2xx case so they get their own
            // fallback messages.
            if (code == 429) {
                val errMsg = resJson?.get("error")?.asString ?: "今日免费 AI 识别次数已用完，明天会自动恢复。"
                return@withContext Result.failure(Exception(errMsg))
            }

            if (code == 422) {
                val errMsg = resJson?.get("error")?.asString ?: "未能从当前页面中识别出课程，请确认已进入教务课表页。"
                return@withContext Result.failure(Exception(errMsg))
            }

            if (!isSuccess) {
                val errMsg = resJson?.get("error")?.asString ?: "服务器响应异常 (HTTP $code)"
                return@withContext Result.failure(Exception(errMsg))
            }

            val parsedCourses = mutableListOf<ParsedCourseItem>()
            val coursesArr: JsonArray? = if (resJson != null && resJson.has("courses") && resJson.get("courses").isJsonArray) resJson.getAsJsonArray("courses") else null

            if (coursesArr != null && coursesArr.size() > 0) {
                for (item in coursesArr) {
                    if (!item.isJsonObject) continue
                    val c = item.asJsonObject
                    
                    // Missing or JSON-null text fields become empty strings. Entries with a blank
                    // title are dropped further down.
                    val title = if (c.has("title") && !c.get("title").isJsonNull) c.get("title").asString.trim() else ""
                    val teacher = if (c.has("teacher") && !c.get("teacher").isJsonNull) c.get("teacher").asString.trim() else ""
                    val location = if (c.has("location") && !c.get("location").isJsonNull) c.get("location").asString.trim() else ""
                    
                    val weekday = if (c.has("weekday") && !c.get("weekday").isJsonNull) {
                        // Out-of-range values are clamped, for example 9 becomes 7 and 0 becomes
                        // 1. Non-numeric values give 1.
                        try { c.get("weekday").asInt.coerceIn(1, 7) } catch (e: Exception) { 1 }
                    } else 1
                    
                    val startSection = if (c.has("startSection") && !c.get("startSection").isJsonNull) {
                        try { c.get("startSection").asInt.coerceAtLeast(1) } catch (e: Exception) { 1 }
                    } else 1
                    
                    val endSection = if (c.has("endSection") && !c.get("endSection").isJsonNull) {
                        // An end below the start is raised to the start. For example, start 3 and
                        // end 2 gives end 3 and a length of 1.
                        try { c.get("endSection").asInt.coerceAtLeast(startSection) } catch (e: Exception) { startSection }
                    } else startSection
                    
                    // For example, sections 1 to 14 give 14, which is clamped to 10. rawText still
                    // shows "1-14".
                    val length = (endSection - startSection + 1).coerceIn(1, 10)
                    
                    val weeks = mutableListOf<Int>()
                    if (c.has("weeks") && c.get("weeks").isJsonArray) {
                        for (w in c.getAsJsonArray("weeks")) {
                            try {
                                val weekNum = w.asInt
                                // Week numbers outside 1..30 and non-numeric entries are skipped
                                // silently. If every entry is skipped, the 1..18 default applies.
                                if (weekNum in 1..30) {
                                    weeks.add(weekNum)
                                }
                            } catch (e: Exception) {}
                        }
                    }
                    
                    // 未给出周次时默认第 1-18 周
                    val finalWeeks = if (weeks.isNotEmpty()) weeks.distinct().sorted() else (1..18).toList()
                    
                    if (title.isNotBlank()) {
                        parsedCourses.add(
                            ParsedCourseItem(
                                id = UUID.randomUUID().toString(),
                                name = title,
                                teacher = teacher,
                                room = location,
                                day = weekday,
                                startSection = startSection,
                                sectionCount = length,
                                weeks = finalWeeks,
                                isValid = true,
                                rawText = "$title 周$weekday $startSection-$endSection 节"
                            )
                        )
                    }
                }
            }

            // A 2xx reply that yields no usable course still counts as a failure.
            if (parsedCourses.isEmpty()) {
                return@withContext Result.failure(Exception("未能从当前页面提取到课程"))
            }

            // quota stays null when the reply has no quota object. Inside it, missing or
            // unreadable fields default to a limit of 10, 10 remaining and tester false.
            val quotaObj = if (resJson != null && resJson.has("quota") && resJson.get("quota").isJsonObject) resJson.getAsJsonObject("quota") else null
            val quota = quotaObj?.let { q ->
                val limit = if (q.has("dailyLimit")) {
                    try { q.get("dailyLimit").asInt } catch (e: Exception) { 10 }
                } else 10
                
                val remaining = if (q.has("dailyRemaining")) {
                    try { q.get("dailyRemaining").asInt } catch (e: Exception) { 10 }
                } else 10
                
                val isTester = if (q.has("tester")) {
                    try { q.get("tester").asBoolean } catch (e: Exception) { false }
                } else false
                
                ApiQuota(dailyLimit = limit, dailyRemaining = remaining, tester = isTester)
            }

            val semesterName = if (resJson != null && resJson.has("semesterName") && !resJson.get("semesterName").isJsonNull) resJson.get("semesterName").asString else null
            val semesterStart = if (resJson != null && resJson.has("semesterStart") && !resJson.get("semesterStart").isJsonNull) resJson.get("semesterStart").asString else null
            // A non-numeric totalWeeks becomes null instead of failing the call.
            val totalWeeks = if (resJson != null && resJson.has("totalWeeks") && !resJson.get("totalWeeks").isJsonNull) {
                try { resJson.get("totalWeeks").asInt } catch (e: Exception) { null }
            } else null
            
            val sourceUrl = if (resJson != null && resJson.has("sourceUrl") && !resJson.get("sourceUrl").isJsonNull) resJson.get("sourceUrl").asString else null
            val message = if (resJson != null && resJson.has("message") && !resJson.get("message").isJsonNull) resJson.get("message").asString else null

            val apiResponse = ApiTimetableResponse(
                courses = parsedCourses,
                semesterName = semesterName,
                semesterStart = semesterStart,
                totalWeeks = totalWeeks,
                sourceUrl = sourceUrl,
                message = message,
                quota = quota
            )

            // The same course list appears twice, as the pair's first element and as
            // apiResponse.courses.
            return@withContext Result.success(Pair(parsedCourses, apiResponse))

        } catch (e: Exception) {
            // This catch covers bad URLs, I/O errors, timeouts and JSON type errors, and turns
            // each into a failure result.
            Log.e(TAG, "Call Timetable API failed", e)
            return@withContext Result.failure(e)
        } finally {
            // Runs on every path, including the early failure returns above.
            connection?.disconnect()
        }
    }

    /**
     * A single Gson instance serves both the page re-serialization and the request body.
     */
    private val gson = Gson()
}
