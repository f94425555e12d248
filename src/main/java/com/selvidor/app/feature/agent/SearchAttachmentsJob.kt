package com.selvidor.app.feature.agent

import repository.AgentRepositoryImpl

/**
 * Coroutine body for the attachment search: calls uploadExamSession with the query, an empty
 * string and null, then puts either the returned items or the error message into uiState.
 */
class SearchAttachmentsJob(
    val viewModel: AgentViewModel2,
    val query: String,
    completion: o6.d_2?
) : q6.h_2(2, completion), v6.e_2 {

    var label = 0

    override fun d(value: Any?, completion: o6.d_2?): o6.d_2 {
        return SearchAttachmentsJob(viewModel, query, completion)
    }

    override fun i(result: Any?): Any? {
        val suspended = p6.a_2.COROUTINE_SUSPENDED
        val state = label
        val outcome: Any?
        // label 0: first run, label 1: resumed with the repository result
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.selvidor.app.feature.planner.k2_2.s2(result)
            outcome = (result as l6.g_2).m
        } else {
            com.selvidor.app.feature.planner.k2_2.s2(result)
            val repository = viewModel.repository
            // label is set before the call so that, if the call suspends, the resumption enters
            // the label 1 branch with the repository result.
            label = 1
            outcome = (repository as AgentRepositoryImpl).uploadExamSession(query, "", null, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val error = l6.g_2.a(outcome)
        if (error == null) {
            @Suppress("UNCHECKED_CAST")
            val items = outcome as List<Nothing>
            val stateFlow = viewModel.uiState
            // Rereads uiState and retries until j returns true for a copy built from the value
            // just read. Only items changes; the other fields keep their current values.
            while (true) {
                val current = stateFlow.value
                if (stateFlow.j(current, (current as AgentUiState).copy(items = items))) {
                    break
                }
            }
        } else {
            val stateFlow = viewModel.uiState
            while (true) {
                val current = stateFlow.value
                // Same retry loop, but only error changes, and it is set to the failure's message.
                if (stateFlow.j(current, (current as AgentUiState).copy(error = error.message))) {
                    break
                }
            }
        }
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (d(scope, completion as o6.d_2) as SearchAttachmentsJob).i(Unit)
    }
}
