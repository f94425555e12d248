package app.home.snapshot

import app.api.SseEvent
import app.planner.model.PageScope
import app.planner.model.PlanSummary
import app.planner.model.Quiz
import app.planner.model.StyleOption
import app.planner.model.SummaryStyle

/**
 * The plan, quiz and summary calls the diagram, quiz and style screens use; each reports its
 * outcome as a [Result].
 */
interface DiagramRepository {
    suspend fun fetchPlans(): Result<List<PlanSummary>>
    suspend fun fetchPlanTiers(planId: String): Result<List<StyleOption>>
    suspend fun fetchPlanSummary(planId: String): Result<PlanSummary>
    suspend fun fetchSessionQuiz(sessionId: String): Result<Quiz>
    suspend fun submitAnswer(sessionId: String, page: Int, answer: String, scope: PageScope?, style: String?): Result<List<SseEvent>>
    suspend fun postEvent(sessionId: String, event: String): Result<Unit>
    suspend fun updateSession(sessionId: String, body: SummaryStyle): Result<Unit>
    suspend fun deletePlan(planId: String): Result<Unit>
    suspend fun refreshAll(): Result<Unit>
    suspend fun saveOrder(planId: String, sessionIds: List<String>): Result<Unit>
}
