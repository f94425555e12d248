package session

import app.planner.model.AgentConfig

/** The agent config last loaded, so that the agent screen can show its phase before the next load. */
object SessionStore {
    @Volatile
    var config: AgentConfig? = null
}
