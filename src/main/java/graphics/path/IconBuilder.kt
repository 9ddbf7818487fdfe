/*
 * Wraps ImageVector.Builder with a 24-unit viewport mapped onto 24 dp, so one path unit equals one
 * dp. Callers add paths through the companion's addPath, which can reach the private builder, and
 * call build only after the last path is added.
 */
package graphics.path

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Builds a 24 x 24 material icon from the paths added to it.
 */
class IconBuilder(name: String, autoMirror: Boolean) {
    private val builder = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    fun build(): ImageVector = builder.build()

    companion object {
        fun addPath(iconBuilder: IconBuilder, nodes: List<PathNode>, fill: Brush) {
            iconBuilder.builder.addPath(nodes, fill = fill)
        }
    }
}
