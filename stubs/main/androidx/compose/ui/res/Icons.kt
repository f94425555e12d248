// The few material icons the UI-core holders hand out (a Close icon), built with the vector
// builder from the public Material icon path.
package androidx.compose.ui.res

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.addPath
import androidx.compose.ui.unit.dp

object CoreIcons {
    val close: ImageVector by lazy {
        ImageVector.Builder("Filled.Close", 24.dp, 24.dp, 24f, 24f).addPath(
            PathBuilder().apply {
                moveTo(19f, 6.41f)
                lineTo(17.59f, 5f)
                lineTo(12f, 10.59f)
                lineTo(6.41f, 5f)
                lineTo(5f, 6.41f)
                lineTo(10.59f, 12f)
                lineTo(5f, 17.59f)
                lineTo(6.41f, 19f)
                lineTo(12f, 13.41f)
                lineTo(17.59f, 19f)
                lineTo(19f, 17.59f)
                lineTo(13.41f, 12f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
        ).build()
    }

    /**
     * Only one path with a single closed figure is added here, whereas the public Filled.Info icon
     * also draws further subpaths inside the circle.
     */
    val info: ImageVector by lazy {
        ImageVector.Builder("Filled.Info", 24.dp, 24.dp, 24f, 24f).addPath(
            PathBuilder().apply {
                moveTo(12f, 2f)
                curveTo(6.48f, 2f, 2f, 6.48f, 2f, 12f)
                reflectiveCurveToRelative(4.48f, 10f, 10f, 10f)
                reflectiveCurveToRelative(10f, -4.48f, 10f, -10f)
                reflectiveCurveTo(17.52f, 2f, 12f, 2f)
                close()
            }.nodes,
            fill = SolidColor(Color.Black),
        ).build()
    }
}
