package com.selvidor.app.feature.agent

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.planner.model.AgentPulse
import app.api.ExamRemoteRepository

/**
 * Label 0 is the first run and label 1 a resume after getAgentStatus suspended. Any other label
 * throws.
 */
@Suppress("UNCHECKED_CAST")
class AgentSyncCoroutine(
    val viewModel: AgentViewModel,
    completion: Continuation<Unit>?
) : SuspendLambda(2, completion as Continuation<Any?>?),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    var label = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        AgentSyncCoroutine(viewModel, completion as Continuation<Unit>)

    public override fun invoke(value: CoroutineScope, completion: Continuation<Unit>): Any? =
        (create(value, completion) as AgentSyncCoroutine)
            .invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val status: Result<AgentPulse>
        when (label) {
            0 -> {
                result.getOrThrow()
                // Only an ExamRemoteRepository can report agent status. With any other repository
                // the coroutine ends without touching the state.
                val exam = viewModel.agentRepository as? ExamRemoteRepository ?: return Unit
                // Set before the call so that a resume enters the label 1 branch with the status
                // result.
                label = 1
                val outcome = exam.getAgentStatus(this)
                if (outcome === suspended) return suspended
                status = outcome as Result<AgentPulse>
            }

            1 -> status = result.getOrThrow() as Result<AgentPulse>

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // A failed status leaves the previous pulse in place and reports nothing.
        if (status.isSuccess) {
            val pulse = status.getOrThrow()
            viewModel.uiState.update { it.copy(pulse = pulse) }
        }
        return Unit
    }
}
