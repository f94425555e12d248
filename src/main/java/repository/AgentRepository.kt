package repository

import app.planner.model.AgentConfig

/** The tutor agent's configuration as the home screen reads it (GET /agent/config). */
interface AgentRepository {
    suspend fun getAgentStatus(): Result<AgentConfig>
}
