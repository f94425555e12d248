package session

import app.planner.model.AgentConfig

/** The agent config last loaded, so that the agent screen can show its phase before the next load. */
object SessionStore {
    @Volatile
    var config: AgentConfig? = null

    /** The close icon. */
    @JvmStatic
    fun closeIcon(): androidx.compose.ui.graphics.vector.ImageVector = resources.StringResources.closeIcon()

    /** The new-chat icon. */
    @JvmStatic
    fun newChatIcon(): androidx.compose.ui.graphics.vector.ImageVector = icons.newConversationIcon()
}
