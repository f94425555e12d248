/*
 * Reads text from an absolute URL with a blocking GET and turns every failure into
 * AuthApiException. A non-2xx status keeps its code, and any other exception becomes code 0 with a
 * transport message. fetchDiagramSvg runs this on the IO dispatcher.
 */
package app.api

import android.util.Log
import java.net.HttpURLConnection
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private fun SelviDorApi.fetchAbsolute(absoluteUrl: String): String {
    val conn = java.net.URL(absoluteUrl).openConnection() as HttpURLConnection
    conn.requestMethod = "GET"
    conn.connectTimeout = 10_000
    conn.readTimeout = 20_000
    conn.setRequestProperty("Accept", "image/svg+xml, text/plain, */*")
    try {
        val code = conn.responseCode
        // The body is read for any status, but errorStream can be null, which leaves the text
        // empty.
        val stream = if (code in 200..299) conn.inputStream else conn.errorStream
        val text = stream?.bufferedReader()?.use { it.readText() }.orEmpty()
        if (code !in 200..299) {
            throw AuthApiException(code, null, statusMessage = statusMessage(code))
        }
        return text
    } catch (e: AuthApiException) {
        throw e
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("SelviDorApi", "Absolute GET error", e)
        throw AuthApiException(0, null, statusMessage = transportErrorMessage(e))
    } finally {
        conn.disconnect()
    }
}

/** The text (a themed diagram's SVG) at an absolute URL, read off the main thread. */
internal suspend fun SelviDorApi.fetchDiagramSvg(url: String): String = withContext(Dispatchers.IO) { fetchAbsolute(url) }
