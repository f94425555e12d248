package com.selvidor.app.feature.planner

import app.api.PlanRemoteSource
import app.api.TaskApiClient
import app.api.request
import app.planner.model.BlockCompletion
import app.planner.model.BreakPrompt
import app.planner.model.DayBundle
import app.planner.model.DayCompletion
import app.planner.model.PlanCreated
import app.planner.model.PlanDraft
import app.planner.model.PlanExam
import app.planner.model.PlanList
import app.planner.model.PlanMaterials
import app.planner.model.PlanTimeline
import org.json.JSONObject

/**
 * The planner screens' calls, as their view models name them: plans (list, create, delete, status,
 * timeline, final exam), the day session (open, start a block, finish, break prompts) and the
 * day quiz. Each reports its outcome as a [Result].
 */
interface PlanRepository {
    suspend fun listAll(): Result<PlanList>
    suspend fun fetchProfile(): Result<PlanMaterials>
    suspend fun createPlan(draft: PlanDraft): Result<PlanCreated>
    suspend fun deleteTask(planId: String): Result<DeleteOutcome>
    suspend fun fetchHistory(planId: String): Result<PlanTimeline>
    suspend fun loadPage(planId: String, status: Int): Result<Unit>
    suspend fun fetchItem(planId: String): Result<PlanExam>
    suspend fun fetchStatus(planId: String): Result<PlanExam>

    /** The final exam, under the name the plan reload uses. */
    suspend fun fetchPlan(planId: String): Result<PlanExam> = fetchItem(planId)
    suspend fun fetchSession(sessionId: String): Result<DayBundle>
    /** Records the block as done. */
    suspend fun startBlock(sessionId: String, blockId: String): Result<BlockCompletion>
    suspend fun regenerate(sessionId: String): Result<Unit>
    suspend fun getTask(sessionId: String): Result<DayCompletion>
    suspend fun createTask(sessionId: String): Result<String>
    suspend fun fetchTask(sessionId: String): Result<BreakPrompt?>
    suspend fun handlePrompt(eventId: String): Result<Unit>
    suspend fun collect(): Result<Boolean>
    suspend fun setBreakPromptsDisabled(disabled: Boolean): Result<Boolean>
}

/** What a plan deletion answered: whether it went through, and a job to poll when the server defers it. */
class DeleteOutcome(val succeeded: Boolean, val shouldPoll: Boolean, val pollId: String)

/**
 * The planner's calls on the app's data sources: [client] (plans, sessions, break prompts, final
 * exam) and [remote] (session events and plan refresh).
 */
class TaskPlanRepository(
    val client: TaskApiClient,
    val remote: PlanRemoteSource = PlanRemoteSource(client.api),
) : PlanRepository {
    override suspend fun listAll() = client.fetchSettings()
    override suspend fun fetchProfile() = client.fetchProfile()
    override suspend fun createPlan(draft: PlanDraft) = client.submitQuery(draft)
    override suspend fun deleteTask(planId: String) = client.deleteTask(planId).map { DeleteOutcome(true, false, planId) }
    override suspend fun fetchHistory(planId: String) = client.fetchHistory(planId)
    override suspend fun loadPage(planId: String, status: Int) = client.loadPage(planId, status)

    // Asking for the exam (POST) starts its preparation; reading it (GET) gives its state.
    override suspend fun fetchItem(planId: String) = client.fetchItem(planId).mapCatching { fetchStatus(planId).getOrThrow() }
    override suspend fun fetchStatus(planId: String) = client.removeTask(planId).map { it as PlanExam }
    override suspend fun fetchSession(sessionId: String) = client.fetchSession(sessionId)
    override suspend fun startBlock(sessionId: String, blockId: String) = runCatching {
        val o = JSONObject(client.api.request("/plans/sessions/$sessionId/blocks/$blockId/complete", JSONObject()))
        BlockCompletion(o.optString("block_id", blockId), o.optString("session_id", sessionId), o.optBoolean("first_time"), o.optBoolean("day_completed"), o.optBoolean("plan_completed"))
    }
    override suspend fun regenerate(sessionId: String) = remote.refreshAll()
    override suspend fun getTask(sessionId: String) = client.getTask(sessionId)
    override suspend fun createTask(sessionId: String) = client.createTask(sessionId)
    override suspend fun fetchTask(sessionId: String) = client.fetchTask(sessionId)
    override suspend fun handlePrompt(eventId: String) = client.updateTask(eventId)
    override suspend fun collect() = client.listAll()
    override suspend fun setBreakPromptsDisabled(disabled: Boolean) = client.setEnabled(disabled)
}
