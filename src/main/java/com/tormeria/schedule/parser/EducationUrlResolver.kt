/*
 * Turns a page address from a school's teaching-affairs system into the base entrance URL of that
 * system. resolveEducationEntrance tries candidate URLs newest first and hands each to
 * extractEntranceFromUrl. That method first follows nested redirect parameters, then cuts the path
 * after a known marker, and otherwise falls back to the host root. isLikelyEducationUrl is a plain
 * substring test. It decides both which nested URLs are followed and which extracted entrances are
 * accepted.
 */
package com.tormeria.schedule.parser

import android.net.Uri

object EducationUrlResolver {

    /**
     * Markers are tried in list order, and the first one found anywhere in the path wins. For
     * "/jwgl/jsxsd/main", "/jsxsd/" matches first and gives "/jwgl/jsxsd/".
     */
    private val EDU_PATH_MARKERS = listOf(
        "/jsxsd/",
        "/zftal-web/",
        "/jwglxt/",
        "/eams/",
        "/jwgl/",
        "/jwxt/",
        "/jiaowu/",
        "/urpjwb/",
        "/academic/"
    )

    fun extractEntranceFromUrl(rawUrl: String): String {
        val url = rawUrl.trim()
        // Relative or scheme-less input yields "". Callers treat that as no entrance.
        if (!url.startsWith("http://", ignoreCase = true) && !url.startsWith("https://", ignoreCase = true)) {
            return ""
        }

        return try {
            val uri = Uri.parse(url)
            val scheme = uri.scheme ?: "https"
            val host = uri.host ?: return ""
            val port = if (uri.port == -1 || uri.port == 80 || uri.port == 443) "" else ":${uri.port}"

            // 跳转参数中嵌套的教务地址优先
            for (key in listOf("service", "target", "redirect", "url", "goto", "returnUrl")) {
                val nestedUrl = uri.getQueryParameter(key)
                // Only absolute nested URLs that pass the education test are followed. The
                // recursion goes one level per layer of nesting, and the first non-blank result is
                // used.
                if (!nestedUrl.isNullOrBlank() && (nestedUrl.startsWith("http://", true) || nestedUrl.startsWith("https://", true)) && isLikelyEducationUrl(nestedUrl)) {
                    val nestedEntrance = extractEntranceFromUrl(nestedUrl)
                    if (nestedEntrance.isNotBlank()) return nestedEntrance
                }
            }

            val rawPath = uri.path.orEmpty()
            val lowerPath = rawPath.lowercase()
            for (marker in EDU_PATH_MARKERS) {
                val index = lowerPath.indexOf(marker)
                if (index >= 0) {
                    // The cut is taken from the raw path, so case is kept: "/Sys/JSXSD/xskb"
                    // becomes "/Sys/JSXSD/".
                    val entrancePath = rawPath.substring(0, index + marker.length)
                    return "$scheme://$host$port$entrancePath"
                }
            }

            val firstSegment = uri.pathSegments.firstOrNull().orEmpty()
            // The no-dot rule keeps file names such as "index.jsp" from being taken as a
            // directory.
            if (firstSegment.isNotBlank() && !firstSegment.contains(".") && (firstSegment.contains("jw", true) || firstSegment.contains("edu", true))) {
                return "$scheme://$host$port/$firstSegment/"
            }

            "$scheme://$host$port/"
        } catch (_: Exception) {
            // On any parse exception, the trimmed input is returned unchanged rather than "".
            url
        }
    }

    fun isLikelyEducationUrl(url: String): Boolean {
        val lower = url.lowercase()
        // The test is case-insensitive and matches anywhere in the string, host included.
        return lower.contains("jw") ||
            lower.contains("jwc") ||
            lower.contains("jwgl") ||
            lower.contains("jwxt") ||
            lower.contains("jiaowu") ||
            lower.contains("jsxsd") ||
            lower.contains("zftal") ||
            lower.contains("eams") ||
            lower.contains("urpjwb") ||
            lower.contains("kbcx") ||
            lower.contains(".edu.cn")
    }

    fun resolveEducationEntrance(
        currentUrl: String,
        historyUrls: List<String> = emptyList(),
        initialUrl: String = ""
    ): String {
        val candidates = mutableListOf<String>()
        if (currentUrl.isNotBlank()) {
            candidates += currentUrl
        }
        // The order is current URL, then history from latest to oldest, then the initial URL.
        candidates += historyUrls.reversed()
        if (initialUrl.isNotBlank()) {
            candidates += initialUrl
        }

        for (candidate in candidates) {
            val entrance = extractEntranceFromUrl(candidate)
            if (entrance.isNotBlank() && isLikelyEducationUrl(entrance)) {
                return entrance
            }
        }

        // If no candidate looks educational, the current URL's entrance is returned anyway. If
        // that is blank, for example when the URL is non-http, the trimmed current URL is
        // returned.
        return if (currentUrl.isNotBlank()) {
            extractEntranceFromUrl(currentUrl).ifBlank { currentUrl.trim() }
        } else {
            ""
        }
    }
}
