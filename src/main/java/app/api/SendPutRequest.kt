package app.api

import org.json.JSONObject

/** Sends a PUT request with the given body through the shared client. */
internal class SendPutRequest(
    private val client: ApiClient,
    private val path: String,
    private val body: JSONObject,
    private val retries: Int,
) {
    /**
     * The retry count goes to the client unchanged; no retries happen here.
     */
    suspend operator fun invoke(): String = client.request("PUT", path, body, retries)
}
