package com.selvidor.app.feature.agent

import repository.AgentRepositoryImpl

/**
 * Coroutine body that calls getExamResult with the query. On success the result is not used; the
 * view model reloads through load() instead. On failure the error message goes into uiState.
 */
class LoadAttachmentsJob(
    val viewModel: AgentViewModel2,
    val query: String,
    completion: o6.d_2?
) : q6.h_2(2, completion), v6.e_2 {

    var label = 0

    override fun d(value: Any?, completion: o6.d_2?): o6.d_2 {
        return LoadAttachmentsJob(viewModel, query, completion)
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
            // Set before the call so a suspended call resumes in the label 1 branch.
            label = 1
            outcome = (repository as AgentRepositoryImpl).getExamResult(query, this)
            if (outcome === suspended) {
                return suspended
            }
        }
        val error = l6.g_2.a(outcome)
        if (error == null) {
            viewModel.load()
        } else {
            val stateFlow = viewModel.uiState
            // Retries until j returns true for a copy built from the value just read; only error
            // changes.
            while (true) {
                val current = stateFlow.value
                if (stateFlow.j(current, (current as AgentUiState).copy(error = error.message))) {
                    break
                }
            }
        }
        return Unit
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (d(scope, completion as o6.d_2) as LoadAttachmentsJob).i(Unit)
    }
}
