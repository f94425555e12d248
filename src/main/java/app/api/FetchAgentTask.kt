/*
 * Requests the agent task with the given id and ignores the response.
 */
package app.api

class FetchAgentTask(private val repository: ExamRemoteRepository, private val taskId: String) {
    suspend operator fun invoke() {
        repository.client.getRaw("/agent/tasks/$taskId")
    }
}
