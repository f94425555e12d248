package cache

import app.planner.model.AgentConfig

/** The agent configuration last loaded from the server (GET /agent/config), for the screens that read it. */
object AgentConfigCache {
    @Volatile
    var current: AgentConfig? = null
}
