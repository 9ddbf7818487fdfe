/*
 * Content-type function that returns null for every item.
 */
package com.tormeria.schedule.ui.components

object DefaultItemContentType : (Any?) -> Void? {
    override fun invoke(item: Any?): Void? {
        return null
    }
}
