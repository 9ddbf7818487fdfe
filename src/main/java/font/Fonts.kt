/*
 * Exposes one shared font weight constant, the Compose Medium weight.
 */
package font

import androidx.compose.ui.text.font.FontWeight

/**
 * The emphasised weight of button labels.
 */
object Fonts {
    val medium: FontWeight = FontWeight.Medium
}
