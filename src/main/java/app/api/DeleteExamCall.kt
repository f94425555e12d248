/*
 * Sends a raw GET to one exam's teacher path and discards the response.
 */
package app.api

internal class DeleteExamCall(
    private val owner: DocumentSyncRepository,
    private val examId: String,
) {
    suspend operator fun invoke() {
        owner.api.getRaw("/teacher/exams/$examId")
    }
}
