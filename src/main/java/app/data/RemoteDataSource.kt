/*
 * Declares the planner's backend calls as suspend functions that return Result. Callers must run
 * them in a coroutine and check for success or failure. Most take an id string, and the others
 * take nothing, a draft, a flag, or a path, method and retry count.
 */
package app.data

import app.planner.model.CompanionFeed
import app.planner.model.DayBundle
import app.planner.model.DayCompletion
import app.planner.model.BreakPrompt
import app.planner.model.PlanCreated
import app.planner.model.PlanDraft
import app.planner.model.PlanList
import app.planner.model.PlanMaterials
import app.planner.model.PlanTimeline
import app.planner.model.ReviewOutcome
import app.planner.model.ReviewSession

/**
 * The planner's backend calls (companion, plans, sessions, break prompts, final exams, reviews);
 * each reports its outcome as a [Result].
 */
interface RemoteDataSource {
    suspend fun fetchStatus(): Result<CompanionFeed>
    suspend fun getTask(id: String): Result<DayCompletion>
    suspend fun fetchHistory(id: String): Result<PlanTimeline>
    suspend fun listAll(): Result<Boolean>
    /**
     * Success may hold null, which is separate from a failure.
     */
    suspend fun fetchTask(id: String): Result<BreakPrompt?>
    suspend fun loadPage(id: String, page: Int): Result<Unit>
    suspend fun createTask(id: String): Result<String>
    suspend fun deleteTask(id: String): Result<Unit>
    suspend fun updateTask(id: String): Result<Unit>
    suspend fun removeTask(id: String): Result<Any?>
    /**
     * On success, returns two strings and the questions as a Triple.
     */
    suspend fun fetchItem(id: String): Result<Triple<String, String, List<app.planner.model.PlanExamQuestion>>>
    suspend fun fetchSettings(): Result<PlanList>
    suspend fun setEnabled(enabled: Boolean): Result<Boolean>
    suspend fun clearCache(): Result<ReviewSession>
    suspend fun submitQuery(draft: PlanDraft): Result<PlanCreated>
    suspend fun fetchProfile(): Result<PlanMaterials>
    suspend fun fetchSession(id: String): Result<DayBundle>
    /**
     * The caller sets the number of retries.
     */
    suspend fun sendWithRetry(path: String, method: String, retries: Int): Result<ReviewOutcome>
}
