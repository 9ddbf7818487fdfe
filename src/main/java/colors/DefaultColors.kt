/*
 * Holds one shared colour constant, plain black, for icon path fills.
 */
package colors

import androidx.compose.ui.graphics.Color

/**
 * The fill of the icon paths built in the app; Icon tints them when drawn.
 */
object DefaultColors {
    val iconColor: Color = Color.Black
}
