package app.api

import app.data.RemoteDataSource
import app.planner.model.PlanDraft
import java.util.concurrent.CancellationException

/**
 * Every data-source call builds a fresh helper around this client and routes it through
 * executeSafely, so callers receive failures as a Result instead of a thrown exception.
 */
class TaskApiClient(val api: BackendApi) : RemoteDataSource {

    override suspend fun fetchStatus() = executeSafely { CompanionCardsLoader(this)() }

    override suspend fun getTask(id: String) = executeSafely { SessionCompleteCall(this)(id) }

    override suspend fun fetchHistory(id: String) = executeSafely { FetchPlan(this)(id) }

    override suspend fun listAll() = executeSafely { FetchBreakOptOut(this)() }

    override suspend fun fetchTask(id: String) = executeSafely { BreakPromptFetcher(this)(id) }

    override suspend fun loadPage(id: String, page: Int) = executeSafely { UpdatePlanStatus(this)(id, page) }

    override suspend fun createTask(id: String) = executeSafely { CreateQuizRequest(this)(id) }

    override suspend fun deleteTask(id: String) = executeSafely { DeleteTaskRequest(this)(id) }

    override suspend fun updateTask(id: String) = executeSafely { DismissBreakEvent(this)(id) }

    override suspend fun removeTask(id: String) = executeSafely { FinalExamFetcher(this)(id) }

    override suspend fun fetchItem(id: String) = executeSafely { FetchFinalExam(this)(id) }

    override suspend fun fetchSettings() = executeSafely { FetchPlans(this)() }

    override suspend fun setEnabled(enabled: Boolean) = executeSafely { UpdateBreakOptOut(this)(enabled) }

    override suspend fun clearCache() = executeSafely { FetchDueReviews(this)() }

    override suspend fun submitQuery(draft: PlanDraft) = executeSafely { PlanCreator(this)(draft) }

    override suspend fun fetchProfile() = executeSafely { PlanMaterialsLoader(this)() }

    override suspend fun fetchSession(id: String) = executeSafely { OpenSessionFetch(this)(id) }

    override suspend fun sendWithRetry(path: String, method: String, retries: Int) =
        executeSafely { SubmitReviewAnswer(this)(path, method, retries) }

    // Runs the call and turns any exception other than cancellation into a failed Result.
    suspend fun <T> executeSafely(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        Result.failure(error)
    }
}
