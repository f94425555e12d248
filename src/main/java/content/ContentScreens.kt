package content

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.ui.graphics.vector.ImageVector

/** The documents' and planner's top-bar icons, under the holder the agent's icon slots name. */
object ContentScreens {
    /** Reload a list. */
    fun refreshIcon(): ImageVector = Icons.Filled.Refresh

    /** A plan's overflow menu. */
    fun planMenuIcon(): ImageVector = Icons.Filled.MoreVert
}
