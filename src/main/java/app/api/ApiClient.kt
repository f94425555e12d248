package app.api

import org.json.JSONObject

/**
 * The backend client under the names its callers use: one class, [SelviDorApi]. The wrappers
 * below go through [ApiRequest] (bearer token, app version, error codes from the body, one retry
 * after a refreshed 401), as the backend calls of the app do.
 */
typealias ApiClient = SelviDorApi

/** The same client under the name the task screens' source uses. */
typealias BackendApi = SelviDorApi

private const val DEFAULT_TIMEOUT_MS = 20_000

/** POST [body] (none when null) and return the answer's text. */
suspend fun SelviDorApi.postJson(path: String, body: JSONObject? = null): String =
    sendOnce("POST", path, body, true, DEFAULT_TIMEOUT_MS, false, null)

/** POST [body] and return the answer's text. */
suspend fun SelviDorApi.post(path: String, body: JSONObject?): String = postJson(path, body)

/** PUT [body] and return the answer's text. */
suspend fun SelviDorApi.putJson(path: String, body: JSONObject?): String =
    sendOnce("PUT", path, body, true, DEFAULT_TIMEOUT_MS, false, null)

/** POST [body] for creates and actions (also the partial updates), with a read timeout. */
suspend fun SelviDorApi.requestJson(path: String, body: JSONObject? = null, timeoutMs: Int = DEFAULT_TIMEOUT_MS): String =
    sendOnce("POST", path, body, true, timeoutMs, false, null)

/**
 * A call whose response is not read: every caller deletes the resource at [path] (documents,
 * exams, conversations, the agent's memory, a task).
 */
suspend fun SelviDorApi.getRaw(path: String): String = deleteRequest(path)

/** POST when there is a [body], GET when not, or the [method] given. */
suspend fun SelviDorApi.request(
    path: String,
    body: JSONObject? = null,
    method: String = if (body != null) "POST" else "GET",
    timeoutMs: Int = DEFAULT_TIMEOUT_MS,
): String = sendOnce(method, path, body, true, timeoutMs, false, null)
