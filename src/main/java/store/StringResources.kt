package store

import app.planner.model.AgentConfig

/** The cached agent status the agent view model starts from (the config last loaded). */
object StringResources {
    var status: AgentConfig?
        get() = session.SessionStore.config
        set(value) { session.SessionStore.config = value }
}
