package app.api

import kotlinx.serialization.json.Json

internal class TaskListFetcher(private val owner: ExamRemoteRepository) {
    /**
     * Malformed JSON or a mismatched element throws instead of yielding an empty list.
     */
    suspend operator fun invoke(): List<TaskDto> =
        Json.decodeFromString<List<TaskDto>>(owner.client.getText("/agent/tasks"))
}
