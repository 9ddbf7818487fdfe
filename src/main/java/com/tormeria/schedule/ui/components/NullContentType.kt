package com.tormeria.schedule.ui.components

/**
 * 默认 contentType lambda: 始终返回 null
 */
internal class NullContentType : (Any) -> Any? {
    /**
     * Returning null for every item puts all items under one shared content type.
     */
    override fun invoke(item: Any): Any? = null
}
