/*
 * Groups the offline parser sheet's text sizing and icons: two mutable icon slots shared through
 * the singleton, and one stock paste icon.
 */
package theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ContentPaste
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text sizes and icons of the offline parser sheet's buttons. The two icon fields are filled by the
 * buttons that build those icons, on first use.
 */
object AppTheme {
    var restartAltIcon: ImageVector? = null
    var openInBrowserIcon: ImageVector? = null

    /**
     * Converts an Int to scalable pixels; textSize(14) gives 14.sp, which follows the user's font
     * scale.
     */
    fun textSize(size: Int): TextUnit = size.sp

    fun pasteIcon(): ImageVector = Icons.Rounded.ContentPaste
}
