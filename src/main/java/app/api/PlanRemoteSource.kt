/*
 * Implements the diagram repository on top of an API client: each operation builds a JSON body,
 * calls the client and parses the JSON reply into planner model types. Every operation runs inside
 * runSafely, so network or parse errors come back as a failed Result instead of being thrown,
 * while coroutine cancellation still propagates. The internal parsing helpers take JSON objects
 * and return model values without touching the client, and putScope is shared by the session and
 * summary requests to attach an optional page range.
 */
package app.api

import app.home.snapshot.DiagramRepository
import app.api.renderDiagram as postDiagramRender
import app.planner.model.DiagramThemeCatalog
import app.planner.model.JobStatus
import app.planner.model.RenderedDiagram
import app.planner.model.RenderedSummary
import app.planner.model.SummaryStyleCatalog
import app.util.optNullableString
import app.planner.model.PageScope
import app.planner.model.PlanSummary
import app.planner.model.Quiz
import app.planner.model.QuizQuestion
import com.selvidor.app.data.model.QuizType
import app.planner.model.StyleOption
import app.planner.model.SummaryStyle
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import org.json.JSONArray
import org.json.JSONObject

/**
 * One shared instance per injection graph; it holds no state other than the injected client.
 */
@Singleton
class PlanRemoteSource
    @Inject
    constructor(
        internal val api: ApiClient,
    ) : DiagramRepository {
        suspend fun createSession(
            planId: String,
            scope: PageScope?,
            focus: String?,
        ): Result<String> =
            runSafely {
                // org.json drops a key that is put with a null value, so a null focus sends no
                // focus field at all; putScope then adds the page range only when one was given.
                val body = JSONObject().put("focus", focus)
                putScope(body, scope)
                // optString yields an empty string when session_id is absent, so a reply without
                // an id still counts as success with an empty id.
                JSONObject(api.request("/plans/$planId/sessions", body)).optString("session_id")
            }

        suspend fun createSummary(
            planId: String,
            scope: PageScope?,
            focus: String?,
            style: SummaryStyle,
        ): Result<String> =
            runSafely {
                val body = JSONObject().put("focus", focus)
                putScope(body, scope)
                // Style options nest under their own key beside the optional focus and scope.
                body.put("options", style.toJson())
                // The id is read from session_id here too, and is again empty if the reply lacks
                // it.
                JSONObject(api.request("/plans/$planId/summary", body)).optString("session_id")
            }

        /** Runs [block] and wraps any failure in a [Result]; cancellation is rethrown. */
        private suspend fun <T> runSafely(block: suspend () -> T): Result<T> =
            try {
                Result.success(block())
            } catch (e: CancellationException) {
                // Cancellation is a subclass of Exception, so without this branch a cancelled
                // caller would receive a failed Result and carry on instead of stopping.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }

        override suspend fun fetchPlans(): Result<List<PlanSummary>> =
            runSafely {
                JSONObject(api.request("/plans")).optJSONArray("plans").mapObjects(::parsePlanSummary)
            }

        override suspend fun fetchPlanTiers(planId: String): Result<List<StyleOption>> =
            runSafely {
                // Tiers come from the plan's documents endpoint; a missing tiers array becomes an
                // empty list in parseTiers.
                val data = JSONObject(api.request("/plans/$planId/documents"))
                parseTiers(data.optJSONArray("tiers"))
            }

        override suspend fun fetchPlanSummary(planId: String): Result<PlanSummary> =
            runSafely {
                parsePlanSummary(JSONObject(api.request("/plans/$planId")))
            }

        override suspend fun fetchSessionQuiz(sessionId: String): Result<Quiz> =
            runSafely {
                // A question entry that is not an object makes parseQuiz throw, which surfaces
                // here as a failed Result.
                val json = JSONObject(api.request("/plans/sessions/$sessionId/quiz"))
                parseQuiz(json)
            }

        override suspend fun submitAnswer(
            sessionId: String,
            page: Int,
            answer: String,
            scope: PageScope?,
            style: String?,
        ): Result<List<SseEvent>> =
            runSafely {
                api.stream("/plans/sessions/$sessionId/quiz/submit") {
                    put("answers", JSONArray().put(JSONObject()))
                }
            }

        override suspend fun postEvent(
            sessionId: String,
            event: String,
        ): Result<Unit> = runSafely { api.request("/plans/sessions/$sessionId/events", JSONObject()) }

        override suspend fun updateSession(
            sessionId: String,
            body: SummaryStyle,
        ): Result<Unit> = runSafely { api.request("/plans/sessions/$sessionId", body.toJson()) }

        suspend fun markComplete(planId: String): Result<Unit> =
            runSafely { api.request("/plans/$planId/mark-complete", JSONObject()) }

        override suspend fun deletePlan(planId: String): Result<Unit> =
            runSafely { api.request("/plans/$planId", method = "DELETE") }

        override suspend fun refreshAll(): Result<Unit> = runSafely { api.request("/plans/refresh", JSONObject()) }

        override suspend fun saveOrder(planId: String, sessionIds: List<String>): Result<Unit> =
            runSafely {
                // JSONArray keeps list order, so the server receives the session ids in the order
                // given.
                api.request(
                    "/plans/reorder",
                    JSONObject().put("plan_id", planId).put("session_ids", JSONArray(sessionIds)),
                )
            }

        override suspend fun requestSummary(documentId: String, scope: PageScope?, language: String, style: SummaryStyle?): Result<String> =
            runSafely { CreateSummary(this, documentId, scope, language, style).invoke() }

        override suspend fun summaryStatus(summaryId: String): Result<JobStatus> =
            runSafely { SummaryStatusFetcher(this, summaryId).fetch() }

        override suspend fun renderOptions(): Result<SummaryStyleCatalog> = runSafely { RenderOptionsLoader(this).load() }

        override suspend fun restyleSummary(summaryId: String, style: SummaryStyle): Result<RenderedSummary> =
            runSafely { renderSummary(style, summaryId) }

        override suspend fun requestDiagram(documentId: String, scope: PageScope?, language: String): Result<String> =
            runSafely { createDiagram(documentId, scope, language) }

        override suspend fun diagramStatus(diagramId: String): Result<JobStatus> = runSafely { DiagramLoader(this, diagramId).load() }

        override suspend fun diagramThemes(): Result<DiagramThemeCatalog> = runSafely { loadDiagramThemes(this) }

        // The import alias sends this call to the top-level function in app.api; an unqualified
        // renderDiagram here would resolve to this override and call itself.
        override suspend fun renderDiagram(diagramId: String, theme: String): Result<RenderedDiagram> =
            runSafely { postDiagramRender(diagramId, theme) }

        override suspend fun fetchDiagramSvg(url: String): Result<String> = runSafely { api.fetchDiagramSvg(url) }

        /** Entries that are not objects or carry no key are skipped. */
        internal fun parseTiers(array: JSONArray?): List<StyleOption> {
            if (array == null) {
                return emptyList()
            }
            return (0 until array.length()).mapNotNull { index ->
                val obj = array.optJSONObject(index) ?: return@mapNotNull null
                val key = obj.optNullableString("key") ?: return@mapNotNull null
                // Only key is required: label falls back to the key, other texts to empty and
                // locked to false, so {"key":"pro"} gives label "pro", an empty blurb and an
                // unlocked option.
                StyleOption(
                    key = key,
                    label = obj.optNullableString("label") ?: key,
                    blurb = obj.optNullableString("blurb").orEmpty(),
                    note = obj.optNullableString("note").orEmpty(),
                    locked = obj.optBoolean("locked", false),
                    unlockTier = obj.optNullableString("unlock_tier").orEmpty(),
                    unlockTierName = obj.optNullableString("unlock_tier_name").orEmpty(),
                )
            }
        }

        internal fun parseQuiz(o: JSONObject): Quiz {
            // A missing questions array is treated as empty, so such a reply yields a quiz with no
            // questions.
            val array = o.optJSONArray("questions") ?: JSONArray()
            // Unlike parseTiers, a non-object entry is not skipped: getJSONObject throws and the
            // whole parse fails.
            val questions =
                (0 until array.length()).map { index ->
                    val q = array.getJSONObject(index)
                    val options = q.optJSONArray("options") ?: JSONArray()
                    val id = q.optString("id")
                    // Types match case-insensitively, so "MCQ" and "mcq" both map to MCQ; any
                    // other or missing type becomes OPEN.
                    val type =
                        when (q.optString("type").lowercase()) {
                            "mcq" -> QuizType.MCQ
                            "true_false" -> QuizType.TRUE_FALSE
                            "short_answer" -> QuizType.SHORT_ANSWER
                            else -> QuizType.OPEN
                        }
                    // Page references default to 1 when absent, and options are read as strings by
                    // position.
                    QuizQuestion(
                        id = id,
                        type = type,
                        text = q.optString("text"),
                        options = (0 until options.length()).map { options.optString(it) },
                        pageRef = q.optInt("page_ref", 1),
                    )
                }
            // Difficulty defaults to "medium" and the quiz id to empty when the reply omits them.
            return Quiz(
                quizId = o.optString("quiz_id"),
                difficulty = o.optString("difficulty", "medium"),
                questions = questions,
            )
        }

        internal fun putScope(
            body: JSONObject,
            scope: PageScope?,
        ) {
            // For pages 3 to 7 this adds {"scope":{"page_from":3,"page_to":7}}; a null scope
            // leaves the body untouched.
            if (scope != null) {
                body.put("scope", JSONObject().put("page_from", scope.pageFrom).put("page_to", scope.pageTo))
            }
        }
    }
