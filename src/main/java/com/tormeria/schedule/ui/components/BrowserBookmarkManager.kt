/*
 * Holds the bookmark record type and a store that adds bookmarks by reading the whole saved list,
 * appending one item and writing the list back.
 */
package com.tormeria.schedule.ui.components

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class BookmarkItem(val id: Long, val title: String, val url: String)

/** The browser dialog's bookmarks, kept as a JSON list in their own SharedPreferences. */
object BrowserBookmarkManager {
    private const val PREFS_NAME = "browser_bookmarks"
    private const val KEY_BOOKMARKS = "bookmarks"

    /** Appends the item to the saved list. */
    fun add(context: Context, item: BookmarkItem) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val type = object : TypeToken<List<BookmarkItem>>() {}.type
        // When nothing is saved yet, the list starts from "[]", so the first add creates it.
        val saved: List<BookmarkItem> = Gson().fromJson(prefs.getString(KEY_BOOKMARKS, null) ?: "[]", type)
        // Nothing is deduplicated, so adding the same item again stores a second copy. apply
        // writes asynchronously.
        prefs.edit().putString(KEY_BOOKMARKS, Gson().toJson(saved + item)).apply()
    }
}
