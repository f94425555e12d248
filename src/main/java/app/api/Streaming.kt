@file:JvmName("Streaming")

package app.api

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

/** One server-sent event: its `event:` name, if any, and its `data:` payload. */
data class SseEvent(val event: String?, val data: String)

/**
 * POSTs the body [build] fills to [path] and reads the answer as server-sent events: one event
 * per blank-line-terminated block, `data:` lines joined with newlines. Non-2xx answers throw an
 * [AuthApiException] with the status and the body's error code.
 */
suspend fun SelviDorApi.stream(path: String, build: JSONObject.() -> Unit): List<SseEvent> {
    val events = ArrayList<SseEvent>()
    streamEvents(path, JSONObject().apply(build)) { events += it }
    return events
}

/** Sends [body] to [path] (to the fallback IP with [useFallback]) and hands each server-sent event to [onEvent] as it arrives. */
internal suspend fun SelviDorApi.streamEvents(
    path: String,
    body: JSONObject,
    useFallback: Boolean = false,
    runPreflight: Boolean = true,
    onEvent: suspend (SseEvent) -> Unit,
) {
    if (runPreflight) preflight()
    val target = URL(baseUrl + path)
    // The fallback route keeps path and query and carries the host name in the Host header.
    val url = if (useFallback) URL(target.protocol, "203.0.113.10", target.port, target.file) else target
    val connection = withContext(Dispatchers.IO) {
        (url.openConnection() as HttpURLConnection).apply {
            if (useFallback) setRequestProperty("Host", target.host)
            // The certificate is checked against the original host name, not the IP.
            if (useFallback) (this as? HttpsURLConnection)?.verifyHost(target.host)
            requestMethod = "POST"
            connectTimeout = 10_000
            readTimeout = 120_000
            setRequestProperty("Accept", "text/event-stream")
            setRequestProperty("Content-Type", "application/json")
            bearerToken?.takeIf { it.isNotBlank() }?.let { setRequestProperty("Authorization", "Bearer $it") }
            doOutput = true
            outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
        }
    }
    try {
        coroutineScope {
            // Cancelling the caller closes the connection at once, which ends a read that blocks.
            val closer = launch(start = CoroutineStart.UNDISPATCHED) { CloseConnectionOnCancel(connection)(this) }
            try {
                val code = withContext(Dispatchers.IO) { connection.responseCode }
                if (code !in 200..299) {
                    val text = withContext(Dispatchers.IO) { connection.errorStream?.bufferedReader()?.use { it.readText() }.orEmpty() }
                    throw AuthApiException(code, SelviDorApi.parseErrorCode(text), statusMessage(code))
                }
                val reader = connection.inputStream.bufferedReader(Charsets.UTF_8)
                var name: String? = null
                val data = StringBuilder()
                while (true) {
                    val line = withContext(Dispatchers.IO) { reader.readLine() } ?: break
                    when {
                        line.isEmpty() -> {
                            if (data.isNotEmpty()) onEvent(SseEvent(name, data.toString()))
                            name = null
                            data.setLength(0)
                        }
                        line.startsWith("data:") -> {
                            if (data.isNotEmpty()) data.append('\n')
                            data.append(line.removePrefix("data:").removePrefix(" "))
                        }
                        line.startsWith("event:") -> name = line.removePrefix("event:").trim()
                    }
                }
                if (data.isNotEmpty()) onEvent(SseEvent(name, data.toString()))
            } finally {
                // Its cancellation closes the connection once the answer is read or has failed.
                closer.cancel()
            }
        }
    } catch (e: IOException) {
        throw AuthApiException(0, null, transportErrorMessage(e))
    }
}
