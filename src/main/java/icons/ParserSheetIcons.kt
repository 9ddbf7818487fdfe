/*
 * Holds icons for the offline parser sheet: one mutable cached slot and one stock rounded close
 * icon.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons of the offline parser sheet's clear and close buttons. deleteSweepIcon is filled by the
 * clear button, which builds it on first use.
 */
object ParserSheetIcons {
    /**
     * The object is a singleton, so a value stored here is shared by every sheet for the life of
     * the process.
     */
    var deleteSweepIcon: ImageVector? = null

    fun closeIcon(): ImageVector = Icons.Rounded.Close
}
