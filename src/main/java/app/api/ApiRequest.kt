/*
 * Sends one HTTP request with HttpURLConnection and returns the response body as text. sendOnce
 * builds an ApiRequest and calls send, which picks the base URL, sets headers, writes the JSON
 * body, reads the success or error stream and disconnects. A non-2xx status becomes an
 * AuthApiException, except an authenticated 401 whose token the refresher renews, which is
 * replayed once through sendOnce.
 */
package app.api

import android.util.Log
import com.selvidor.app.feature.planner.readAll
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import org.json.JSONObject

private class ApiRequest(
        private val api: SelviDorApi,
        private val method: String,
        private val path: String,
        private val body: JSONObject?,
        private val withAuth: Boolean,
        private val readTimeout: Int,
        private val useProxy: Boolean,
        private val methodOverride: String?,
    ) {
        suspend fun send(): String {
            // A blank stored token counts as none, so no Authorization header is sent.
            val token = TokenStore.getToken()?.takeIf { it.isNotBlank() }
            // With useProxy the host part of the base URL is swapped for a fixed address, and the
            // Host header set below keeps the original name.
            val base = if (useProxy) {
                api.baseUrl.replace("https://student.example", "https://203.0.113.10")
            } else {
                api.baseUrl
            }
            val url = URL(base + path)
            var code = -1
            var text: String? = ""
            val connection = (url.openConnection() as HttpURLConnection).also { conn ->
                with(conn) {
                    requestMethod = method
                    connectTimeout = 10000
                    // Qualified with this@ApiRequest because inside with(conn) a bare readTimeout
                    // names the connection's own property and would assign it to itself.
                    readTimeout = this@ApiRequest.readTimeout
                    setRequestProperty("Accept", "application/json")
                    setRequestProperty("X-App-Version", "1.3.2 (33)")
                    if (useProxy) setRequestProperty("Host", "student.example")
                    methodOverride?.let { setRequestProperty("X-HTTP-Method-Override", it) }
                    token?.let { setRequestProperty("Authorization", "Bearer $it") }
                    if (body != null) {
                        setRequestProperty("Content-Type", "application/json")
                        doOutput = true
                    }
                }
            }
            try {
                if (body != null) {
                    // The body has to be written before responseCode is read, since asking for the
                    // status sends the request.
                    connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }
                }
                code = connection.responseCode
                val ok = code in 200..299
                val stream = if (ok) connection.inputStream else connection.errorStream
                // errorStream can be null when an error response has no body, so text falls back
                // to an empty string.
                text = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readAll() } ?: ""
            } catch (e: AuthApiException) {
                throw e
            } catch (e: CancellationException) {
                // Rethrown so that coroutine cancellation is not turned into a transport error by
                // the catch below.
                throw e
            } catch (e: Exception) {
                Log.w("SelviDorApi", "Transport error", e)
                throw AuthApiException(0, null, api.transportErrorMessage(e))
            } finally {
                connection.disconnect()
            }

            if (code !in 200..299) {
                // The retry passes withAuth as false, so a second 401 throws instead of refreshing
                // and retrying again.
                if (code == 401 && withAuth && api.refresher.requestToken(token)) {
                    Log.i("SelviDorApi", "401 on $method $path → token refreshed, retrying once")
                    return api.sendOnce(method, path, body, false, readTimeout, useProxy, methodOverride)
                }
                throw AuthApiException(
                    code,
                    api.parseErrorCode(text),
                    api.statusMessage(code),
                )
            }
            return text ?: ""
        }
    }

/** One request through [ApiRequest] (bearer, app version, one retry after a refreshed 401). */
internal suspend fun SelviDorApi.sendOnce(
    method: String,
    path: String,
    body: JSONObject?,
    withAuth: Boolean,
    readTimeout: Int,
    useProxy: Boolean,
    methodOverride: String?,
): String = ApiRequest(this, method, path, body, withAuth, readTimeout, useProxy, methodOverride).send()

/**
 * A null body is parsed as an empty string.
 */
private fun SelviDorApi.parseErrorCode(body: String?): String? = SelviDorApi.parseErrorCode(body.orEmpty())
