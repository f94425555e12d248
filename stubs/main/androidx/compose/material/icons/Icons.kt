// Stand-in for the Material icons: the Icons holder objects and the vector builders the app's own
// icons use (materialIcon, materialPath). The named icons are placeholders: an ImageVector that
// carries the icon's name and no path (nothing is drawn here).
package androidx.compose.material.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object Icons {
    val Default = Filled

    object Filled
    object Outlined
    object Rounded
    object Sharp
    object TwoTone

    object AutoMirrored {
        object Filled
        object Outlined
        object Rounded
        object Sharp
        object TwoTone
    }
}

private val placeholders = java.util.concurrent.ConcurrentHashMap<String, ImageVector>()

/** The placeholder vector for the icon of that name (e.g. "Filled.Check"), one per name. */
fun namedIcon(name: String, autoMirror: Boolean = false): ImageVector =
    placeholders.getOrPut(name) { materialIcon(name, autoMirror) { this } }

inline fun materialIcon(name: String, autoMirror: Boolean = false, block: v0.d_2.() -> v0.d_2): ImageVector =
    ImageVector.Builder(
        name = name, defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f, autoMirror = autoMirror,
    ).block().build()

inline fun v0.d_2.materialPath(
    fillAlpha: Float = 1f,
    strokeAlpha: Float = 1f,
    pathFillType: androidx.compose.ui.graphics.PathFillType = androidx.compose.ui.graphics.PathFillType.NonZero,
    pathBuilder: PathBuilder.() -> Unit,
): v0.d_2 = path(
    fill = SolidColor(Color.Black), fillAlpha = fillAlpha, strokeAlpha = strokeAlpha, pathFillType = pathFillType, pathBuilder = pathBuilder,
)
