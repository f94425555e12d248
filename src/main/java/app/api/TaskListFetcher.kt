/*
 * Fetches /agent/tasks through the owner's client and maps each JSON array element, in order, to a
 * TaskDto.
 */
package app.api

import org.json.JSONArray

internal class TaskListFetcher(private val owner: ExamRemoteRepository) {
    suspend operator fun invoke(): List<TaskDto> =
        JSONArray(owner.client.getText("/agent/tasks")).let { a -> List(a.length()) { TaskDto(a.getJSONObject(it)) } }
}
