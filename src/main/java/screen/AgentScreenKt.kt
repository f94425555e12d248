package screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the agent's and planner's top bars. */
object AgentScreenKt {
    /** The overflow menu icon (the planner's plan menu). */
    fun menuIcon(): ImageVector = Icons.Filled.MoreVert
}
