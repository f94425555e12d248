/*
 * Uploads a byte array to a storage URL with one HTTP PUT on the IO dispatcher, writing it in
 * fixed-size chunks with optional progress callbacks. Any 2xx status counts as success. Other
 * statuses and transport errors are logged and rethrown as AuthApiException with a localized
 * message, while cancellation passes through unchanged. The connection is disconnected in every
 * case.
 */
package app.api

import android.util.Log
import app.locale.LocaleManager
import com.selvidor.app.R
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

suspend fun uploadToStorage(
    url: String,
    contentType: String,
    data: ByteArray,
    onProgress: ((Long) -> Unit)? = null,
) = withContext(Dispatchers.IO) {
    val conn = URL(url).openConnection() as HttpURLConnection
    conn.requestMethod = "PUT"
    conn.connectTimeout = 10000
    conn.readTimeout = 60000
    conn.setRequestProperty("Content-Type", contentType)
    conn.setRequestProperty("x-upsert", "true")
    conn.doOutput = true
    // The byte count is declared up front, so the loop below must write exactly data.size bytes.
    conn.setFixedLengthStreamingMode(data.size)
    try {
        conn.outputStream.use { out ->
            // Stream in 128 KB chunks so progress can be reported and the
            // upload can be cancelled between chunks.
            var written = 0
            val step = 128 * 1024
            while (written < data.size) {
                coroutineContext.ensureActive()
                // The last chunk is the remainder: a 300 KB array is written as 128, 128 and 44
                // KB.
                val n = minOf(step, data.size - written)
                out.write(data, written, n)
                written += n
                // Reports the running total of bytes written. An empty array writes nothing and
                // never reports progress.
                onProgress?.invoke(written.toLong())
            }
            out.flush()
        }
        val status = conn.responseCode
        if (status in 200..299) {
            Log.i("SelviDorApi", "storage PUT ok: status=$status")
        } else {
            // If there is no error stream, an empty body is logged.
            val errBody = conn.errorStream?.bufferedReader()?.use { it.readText() }
            Log.w("SelviDorApi", "storage PUT failed: status=$status body=${(errBody ?: "").take(300)}")
            val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
            requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
            throw AuthApiException(status, null, ctx.getString(R.string.err_storage_upload_status, status))
        }
    } catch (e: AuthApiException) {
        throw e
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Log.w("SelviDorApi", "Storage upload error", e)
        val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
        requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
        // Status 0 is used for failures that have no HTTP status to report.
        throw AuthApiException(0, null, ctx.getString(R.string.err_storage_upload_failed))
    } finally {
        conn.disconnect()
    }
}
