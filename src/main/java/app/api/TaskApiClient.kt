/*
 * Adapts backend calls to the RemoteDataSource and WorkoutRepository interfaces, with each
 * override passing its arguments to a single call made inside executeSafely. Callers therefore get
 * a Result rather than an exception, while coroutine cancellation still propagates. The only state
 * held is the api given to the constructor.
 */
package app.api

import app.data.RemoteDataSource
import app.planner.model.PlanDraft
import java.util.concurrent.CancellationException

class TaskApiClient(override val api: BackendApi) : RemoteDataSource, WorkoutRepository {

    override suspend fun fetchStatus() = executeSafely { CompanionCardsLoader(this)() }

    override suspend fun getTask(id: String) = executeSafely { SessionCompleteCall(this, id).complete() }

    override suspend fun fetchHistory(id: String) = executeSafely { FetchPlan(id) }

    override suspend fun listAll() = executeSafely { FetchBreakOptOut(this)() }

    override suspend fun fetchTask(id: String) = executeSafely { BreakPromptFetcher(this, id).fetch() }

    /**
     * A page with no PlanStatus whose code equals it makes first throw NoSuchElementException,
     * which executeSafely returns as a failure. For example, page 7 with no status coded 7 fails
     * without calling updatePlanStatus.
     */
    override suspend fun loadPage(id: String, page: Int) = executeSafely { updatePlanStatus(id, PlanStatus.entries.first { it.code == page }) }

    override suspend fun createTask(id: String) = executeSafely { createQuiz(api, id) }

    override suspend fun deleteTask(id: String) = executeSafely { DeleteTaskRequest(this)(id) }

    override suspend fun updateTask(id: String) = executeSafely { dismissBreakEvent(api, id) }

    override suspend fun removeTask(id: String) = executeSafely { FinalExamFetcher(this, id).invokeSuspend() }

    override suspend fun fetchItem(id: String) = executeSafely { FetchFinalExam(this, id)() }

    override suspend fun fetchSettings() = executeSafely { FetchPlans(this)() }

    override suspend fun setEnabled(enabled: Boolean) = executeSafely { UpdateBreakOptOut(this)(enabled) }

    override suspend fun clearCache() = executeSafely { fetchDueReviews() }

    override suspend fun submitQuery(draft: PlanDraft) = executeSafely { PlanCreator(this, draft).create() }

    override suspend fun fetchProfile() = executeSafely { PlanMaterialsLoader(this).load() }

    override suspend fun fetchSession(id: String) = executeSafely { openSession(id) }

    override suspend fun sendWithRetry(path: String, method: String, retries: Int) =
        executeSafely { submitReviewAnswer(path, method, retries) }

    // Runs the call and turns any exception other than cancellation into a failed Result.
    suspend fun <T> executeSafely(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (error: CancellationException) {
        // Rethrown so that cancelling the calling coroutine stops it, rather than being reported
        // as a failed Result.
        throw error
    } catch (error: Exception) {
        Result.failure(error)
    }
}
