/*
 * Maps an Int index to the contentType of the item at that position; other index types fail the
 * cast.
 */
package com.tormeria.schedule.ui.components

/**
 * contentType wrapper: 索引 → 类型
 */
internal class ItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Any) -> Any? {

    override fun invoke(index: Any): Any? {
        return contentType(items[index as Int])
    }
}
