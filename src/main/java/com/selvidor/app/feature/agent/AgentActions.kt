package com.selvidor.app.feature.agent

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.viewModelScope
import app.api.ExamRemoteRepository
import app.home.snapshot.AgentRepositoryHolder
import app.planner.model.AgentMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// The agent screen's small actions that its files name but the first commit does not hold.

/** Clears the agent's memory (the memory sheet's clear action). */
suspend fun clearAgentMemory(viewModel: AgentViewModel) = ClearAgentMemoryCoroutine(viewModel).invokeSuspend()

/** Puts [text] on the clipboard; true once it is there. */
fun copyToClipboard(clipboard: ClipboardManager, text: String): Boolean {
    clipboard.setText(AnnotatedString(text))
    return true
}

/** Stopping a run: the reply keeps what streamed and stops streaming. */
class ResumedHintDropTransform : (AgentMessage) -> AgentMessage {
    override fun invoke(message: AgentMessage): AgentMessage = message.copy(streaming = false)
}

/** The task list under the name the tasks loader calls. */
suspend fun AgentRepositoryHolder.getAgentStatus() = (this as ExamRemoteRepository).getAgentStatus()

/** Moves task [taskId] to [status], then reloads the list; a failure shows in the banner. */
class UpdateTaskStatusJob(
    private val viewModel: AgentTaskViewModel,
    private val taskId: String,
    private val status: String,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.repository as ExamRemoteRepository).updateTaskStatus(taskId, status)
            .onSuccess { viewModel.load() }
            .onFailure { e -> viewModel.uiState.update { it.copy(error = e.message) } }
    }
}

/** The tasks panel's actions: add a task titled [title], search the tasks, close the search. */
fun AgentViewModel2.addTask(title: String) = PlannerInputHandler(this, 0).invoke(title)

fun AgentViewModel2.search(query: String) {
    viewModelScope.launch(block = LoadAgentHistoryJob(this, "search", query))
}
