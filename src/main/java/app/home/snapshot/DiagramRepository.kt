package app.home.snapshot

import app.api.SseEvent
import app.planner.model.DiagramThemeCatalog
import app.planner.model.JobStatus
import app.planner.model.PageScope
import app.planner.model.PlanSummary
import app.planner.model.Quiz
import app.planner.model.RenderedDiagram
import app.planner.model.RenderedSummary
import app.planner.model.StyleOption
import app.planner.model.SummaryStyle
import app.planner.model.SummaryStyleCatalog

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

    // The summary and diagram jobs of the generation screen (app/diagram): start one for a
    // document's pages, poll its status, restyle or re-theme the result, read the themed SVG.
    suspend fun requestSummary(documentId: String, scope: PageScope?, language: String, style: SummaryStyle?): Result<String>
    suspend fun summaryStatus(summaryId: String): Result<JobStatus>
    suspend fun renderOptions(): Result<SummaryStyleCatalog>
    suspend fun restyleSummary(summaryId: String, style: SummaryStyle): Result<RenderedSummary>
    suspend fun requestDiagram(documentId: String, scope: PageScope?, language: String): Result<String>
    suspend fun diagramStatus(diagramId: String): Result<JobStatus>
    suspend fun diagramThemes(): Result<DiagramThemeCatalog>
    suspend fun renderDiagram(diagramId: String, theme: String): Result<RenderedDiagram>
    suspend fun fetchDiagramSvg(url: String): Result<String>
}
