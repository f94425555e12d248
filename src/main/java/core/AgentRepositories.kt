@file:JvmName("AgentCoreRepositories")

package core

// The repositories the agent's onboarding and config fallback cast to: both are the agent
// repository (ExamRemoteRepository), whose calls they make (com.selvidor.app.feature.agent).

typealias ProfileRepositoryImpl = app.api.ExamRemoteRepository
typealias ConfigRepository = app.api.ExamRemoteRepository
