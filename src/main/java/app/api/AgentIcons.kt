package app.api

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** The tutor agent's icons. */
object AgentIcons {
    /** The agent's badge icon. */
    @JvmStatic
    fun agentIcon(): ImageVector = namedIcon("Filled.SmartToy")
}
