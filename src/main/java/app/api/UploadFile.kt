/*
 * Asks the server for an upload id and target URL, sends the bytes to that URL, then confirms the
 * upload with retries and returns the upload id.
 */
package app.api

import kotlinx.coroutines.delay
import org.json.JSONObject
import kotlin.coroutines.cancellation.CancellationException

suspend fun uploadFile(repo: ExamRemoteRepository, bytes: ByteArray, mimeType: String): String {
    val presign = repo.client.postJson("/agent/uploads", JSONObject().apply {
        put("mime", mimeType)
        put("size_bytes", bytes.size)
    })
    val json = JSONObject(presign)
    val upload = Pair(json.optString("upload_id"), json.optString("url"))

    repo.client.uploadBytes(upload.second, mimeType, bytes)
    // Confirm the upload, retrying up to three times with a growing delay after each failure.
    var committed = false
    var lastError: Exception? = null
    // After failed attempts 0, 1 and 2 it waits 200, 400 and 600 ms; the last wait still runs
    // before it gives up.
    for (attempt in 0 until 3) {
        try {
            val confirm = repo.client.postJson("/agent/uploads/${upload.first}/confirm")
            // A reply that is not valid JSON throws here and counts as a failed attempt.
            JSONObject(confirm).optString("id")
            committed = true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            lastError = e
        }
        if (committed) break
        delay((attempt + 1) * 200L)
    }
    if (!committed) lastError?.let { throw it }
    return upload.first
}
