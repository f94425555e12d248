// Stand-in for Material icon getters under an invented holder (status.StatusIcons).
package status

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object StatusIcons {
    /** An empty state's icon. */
    @JvmStatic fun emptyIcon(): ImageVector = namedIcon("Outlined.Inbox")

    /** A done (checked) state's icon. */
    @JvmStatic fun doneIcon(): ImageVector = namedIcon("Filled.CheckCircle")
}
