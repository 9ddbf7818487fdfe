/*
 * Joins two callbacks into one click action: dismiss first, then open the browser.
 */
package com.tormeria.schedule.ui.components

internal class DismissAndOpenBrowser(
    private val onDismiss: () -> Unit,
    private val onOpenBrowser: () -> Unit,
) : Function0<Unit> {
    override operator fun invoke() {
        onDismiss()
        onOpenBrowser()
    }
}
