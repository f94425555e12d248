package repository

import app.planner.model.AgentConfig

/** The agent repository (conversations, chat stream, memory, uploads, tasks). */
typealias AgentRepository = app.api.ExamRemoteRepository

/** The agent repository under the name the task jobs cast to. */
typealias AgentRepositoryImpl = app.api.ExamRemoteRepository

/** Where the agent's availability comes from (GET /agent/config). */
fun interface FeatureRepository {
    suspend fun getAgentStatus(): AgentConfig
}

/**
 * The tutor agent's configuration as the home screen reads it (GET /agent/config). The home view
 * model names it AgentRepository, as the agent screen names the agent's own repository.
 */
interface AgentConfigRepository {
    suspend fun getAgentStatus(): Result<AgentConfig>
}
