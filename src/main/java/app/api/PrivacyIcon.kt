/*
 * Draws the privacy notice's shield as one filled Material vector path.
 */
package app.api

import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.ui.graphics.vector.ImageVector

/** The privacy notice's icon: a shield. */
fun privacyIcon(): ImageVector = materialIcon(name = "Rounded.Shield") {
    materialPath {
        moveTo(12f, 1f)
        lineTo(3f, 5f)
        verticalLineToRelative(6f)
        // The two curves meet at the shield's point (12, 23), then rise to (21, 11).
        curveToRelative(0f, 5.55f, 3.84f, 10.74f, 9f, 12f)
        curveToRelative(5.16f, -1.26f, 9f, -6.45f, 9f, -12f)
        lineTo(21f, 5f)
        close()
    }
}
