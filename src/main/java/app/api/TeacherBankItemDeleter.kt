/*
 * Issues a request for one teacher bank item, discarding the response.
 */
package app.api

internal class TeacherBankItemDeleter(
    private val repository: DocumentSyncRepository,
    private val bankItemId: String,
) {
    suspend fun delete() { repository.api.getRaw("/teacher/bank/$bankItemId") }
}
