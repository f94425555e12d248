/*
 * Sends HTTP calls to baseUrl through suspend helpers. The GET, PUT, DELETE and POST helpers go
 * through request, which runs preflight, retries DNS failures and then tries a fixed fallback IP,
 * while send makes a single attempt and reports through a callback. requestOnce does one
 * HttpURLConnection exchange on the IO dispatcher and raises AuthApiException for non-2xx replies.
 * Error messages are resolved from LocaleManager's context, which must exist before any failure is
 * reported.
 */
package app.api

import android.content.Context
import android.util.Log
import com.selvidor.app.R
import java.io.IOException
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import locale.LocaleManager
import org.json.JSONObject
import session.SessionRefreshers

class SelviDorApi(
    val baseUrl: String = "https://api.backend.example/v1",
    val refresher: TokenRefresher = SessionRefreshers.DEFAULT,
    val preflight: suspend () -> Unit = {},
) {

    // Sends no body and uses request's defaults: authenticated, a 20000 ms timeout and a JSON
    // Accept header.
    suspend fun deleteText(path: String): String = withContext(Dispatchers.IO) {
        request("DELETE", path, null)
    }

    suspend fun getText(path: String): String = withContext(Dispatchers.IO) {
        request("GET", path, null)
    }

    suspend fun putText(path: String, body: JSONObject?): String = withContext(Dispatchers.IO) {
        request("PUT", path, body, timeoutMs = 20000)
    }

    // Always uses POST. A null body sends no request body and no Content-Type.
    suspend fun requestWithTimeout(
        path: String,
        body: JSONObject? = null,
        timeoutMs: Int = 20000,
    ): String = withContext(Dispatchers.IO) {
        request("POST", path, body, timeoutMs = timeoutMs)
    }

    // Bypasses preflight and the DNS retries. The callback gets (text, null) on success or (null,
    // localized message) when an IOException escapes.
    suspend fun send(
        path: String,
        onResult: (String?, String?) -> Unit,
        body: JSONObject?,
        authenticated: Boolean,
        useFallbackIp: Boolean,
    ) {
        coroutineScope {
            try {
                onResult(requestOnce("POST", path, body, authenticated, 20000, useFallbackIp, null), null)
            } catch (error: IOException) {
                onResult(null, transportErrorMessage(error))
            }
        }
    }

    /**
     * Tries the request twice, waiting a second after a failed DNS lookup, then once more
     * against the fallback IP. If that also fails to resolve, the first DNS error is rethrown.
     */
    suspend fun request(
        method: String,
        path: String,
        body: JSONObject?,
        authenticated: Boolean = true,
        timeoutMs: Int = 20000,
        contentType: String? = null,
    ): String {
        preflight()
        var dnsError: UnknownHostException? = null
        for (attempt in 0 until 2) {
            try {
                // Only UnknownHostException is retried. Timeouts, HTTP errors and other exceptions
                // propagate from the first attempt.
                return requestOnce(method, path, body, authenticated, timeoutMs, false, contentType)
            } catch (error: UnknownHostException) {
                dnsError = error
                Log.w("SelviDorApi", "DNS resolution failed for attempt " + (attempt + 1) + "/2", error)
                if (attempt < 1) {
                    delay(1000L)
                }
            }
        }
        Log.w("SelviDorApi", "All DNS attempts failed, trying fallback IP: 203.0.113.10")
        try {
            return requestOnce(method, path, body, authenticated, timeoutMs, true, contentType)
        } catch (error: UnknownHostException) {
            // Each failure overwrites dnsError, so the caller receives the second attempt's
            // exception. Non-DNS errors from the fallback propagate unchanged.
            throw dnsError ?: error
        }
    }

    private suspend fun requestOnce(
        method: String,
        path: String,
        body: JSONObject?,
        authenticated: Boolean,
        timeoutMs: Int,
        useFallbackIp: Boolean,
        contentType: String?,
    ): String = withContext(Dispatchers.IO) {
        val target = URL(baseUrl + path)
        // Only the host changes. The protocol, port (-1 meaning the protocol default) and file,
        // which is the path plus query, are kept.
        val url = if (useFallbackIp) URL(target.protocol, "203.0.113.10", target.port, target.file) else target
        val connection = url.openConnection() as HttpURLConnection
        try {
            connection.requestMethod = method
            connection.connectTimeout = timeoutMs
            connection.readTimeout = timeoutMs
            connection.setRequestProperty("Accept", contentType ?: "application/json")
            if (useFallbackIp) {
                // Gives the server the original host name, since the URL now names only an IP.
                connection.setRequestProperty("Host", target.host)
                // The certificate is checked against the original host name, not the IP.
                (connection as? HttpsURLConnection)?.verifyHost(target.host)
            }
            // The session's access token, when there is one and the call is authenticated.
            if (authenticated) bearerToken?.takeIf { it.isNotBlank() }?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
            // doOutput must be set before outputStream is opened. The JSON text is written as
            // UTF-8 bytes.
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            // Reading responseCode sends the request. errorStream can be null, which gives empty
            // text.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
            if (code !in 200..299) {
                // Example: a 404 with body {"detail":{"code":"x"}} throws AuthApiException(404,
                // "x", the not-found message).
                throw AuthApiException(code, parseErrorCode(text), statusMessage(code))
            }
            text
        } finally {
            connection.disconnect()
        }
    }

    // The IOException subclasses are matched first because each of them extends IOException.
    // Moving that branch up would hide them.
    fun transportErrorMessage(error: Exception): String {
        return when (error) {
            is UnknownHostException -> localeContext().getString(R.string.err_no_connection)
            is SocketTimeoutException -> localeContext().getString(R.string.err_timeout)
            is ConnectException -> localeContext().getString(R.string.err_connect_failed)
            is SSLException -> localeContext().getString(R.string.err_ssl_failed)
            is IOException -> localeContext().getString(R.string.err_io_error)
            else -> localeContext().getString(R.string.err_generic_transport)
        }
    }

    // Example: 503 falls in 500..599 and gets the server-error text, while 429 is formatted into
    // err_http_code.
    fun statusMessage(status: Int): String {
        return when {
            status == 401 -> localeContext().getString(R.string.err_session_expired)
            status == 403 -> localeContext().getString(R.string.err_access_denied)
            status == 404 -> localeContext().getString(R.string.err_not_found)
            status in 500..599 -> localeContext().getString(R.string.err_server_error)
            else -> localeContext().getString(R.string.err_http_code, status)
        }
    }

    /** The context strings are resolved from; it must be set up by [LocaleManager] first. */
    private fun localeContext(): Context {
        // localizedContext wins when set. If both are null, requireNotNull throws
        // IllegalArgumentException.
        val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
        return requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
    }

    companion object {

        /**
         * Reads the `code` field of an `error` or `detail` object in an error body.
         * Returns null when it is missing, blank or the body is not valid JSON.
         */
        fun parseErrorCode(body: String): String? {
            return try {
                val json = JSONObject(body)
                // "error" wins when both keys hold objects, and a non-object detail is ignored.
                // Example: {"error":{}} yields an empty code, which takeUnless turns into null.
                val detailObject = json.optJSONObject("error") ?: json.optJSONObject("detail")
                detailObject?.optString("code")?.takeUnless(String::isBlank)
            } catch (_: Throwable) {
                null
            }
        }
    }
}

/** Checks the server's certificate against [host] rather than the IP the connection goes to. */
internal fun HttpsURLConnection.verifyHost(host: String) =
    setHostnameVerifier { _, session -> HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session) }
