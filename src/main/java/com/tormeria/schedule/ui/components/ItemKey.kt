/*
 * Maps an Int index to the key function's result for the item at that position.
 */
package com.tormeria.schedule.ui.components

/**
 * itemKey wrapper: 索引 → key
 */
internal class ItemKey(
    private val key: (Any) -> Any?,
    private val items: List<Any>
) : (Any) -> Any? {

    override fun invoke(index: Any): Any? {
        return key(items[index as Int])
    }
}
