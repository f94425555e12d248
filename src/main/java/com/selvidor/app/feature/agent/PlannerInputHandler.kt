/*
 * Launches one coroutine on the task view model's scope for each input value, picked by mode: 0
 * searches with a prompt, 1 advances a task's status, other modes load by the given string.
 */
package com.selvidor.app.feature.agent

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import model.PlanTask

class PlannerInputHandler(private val viewModel: AgentTaskViewModel, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) = when (mode) {
        0 -> {
        val prompt = (p1 as String).trim()
        // A prompt that trims to empty launches nothing.
        if (prompt.isNotEmpty()) viewModel.viewModelScope.launch(block = SearchAttachmentsJob(viewModel, prompt, null))
        Unit
    }
        1 -> {
        // The value must be a PlanTask here and a String in the other modes, or the cast throws.
        val task = p1 as PlanTask
        // Cycles todo -> in_progress -> done -> todo.
        val nextStatus = when (task.status) {
            "todo" -> "in_progress"
            "in_progress" -> "done"
            else -> "todo"
        }
        viewModel.viewModelScope.launch(block = UpdateTaskStatusJob(viewModel, task.id, nextStatus, null))
        Unit
    }
        else -> {
        viewModel.viewModelScope.launch(block = LoadAttachmentsJob(viewModel, p1 as String, null))
        Unit
    }
    }
}
