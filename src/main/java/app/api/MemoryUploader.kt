/*
 * Posts user and memory markdown to the agent memory endpoint, leaving out null fields and
 * ignoring the reply.
 */
package app.api

import org.json.JSONObject

class MemoryUploader(
    private val service: ExamRemoteRepository,
    private val userMd: String?,
    private val memoryMd: String?
) {
    suspend fun upload() {
        val body = JSONObject().apply {
            userMd?.let { put("user_md", it) }
            memoryMd?.let { put("memory_md", it) }
        }
        service.client.requestJson("/agent/memory", body)
    }
}
