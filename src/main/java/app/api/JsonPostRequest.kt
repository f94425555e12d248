/*
 * Sends a JSON POST to the auth base URL plus a path on the IO dispatcher, with the client's anon
 * key in the apikey header. A 2xx body is handed to parseWithTimestamp along with the current
 * time. A non-2xx code becomes an AuthApiException carrying that code, and any other failure
 * becomes one with code 0.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

internal class JsonPostRequest(
    private val client: SupabaseAuthClient,
    private val path: String,
    private val body: JSONObject,
) {
    suspend fun execute(): Any? = withContext(Dispatchers.IO) {
        val connection = (URL(client.authBaseUrl + path).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            connectTimeout = 10_000
            readTimeout = 20_000
            doOutput = true
            setRequestProperty("Accept", "application/json")
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("apikey", client.anonKey)
        }

        try {
            connection.outputStream.use { it.write(body.toString().toByteArray(Charsets.UTF_8)) }

            val code = connection.responseCode
            // A failed response carries its body on errorStream, which may be null; the safe calls
            // and orEmpty turn that into an empty string for the error message.
            val stream = if (code in 200..299) connection.inputStream else connection.errorStream
            val raw = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()

            if (code !in 200..299) {
                throw AuthApiException(code, client.extractErrorMessage(raw), client.statusMessage(code))
            }

            val now = System.currentTimeMillis() / 1000
            parseWithTimestamp(raw, now)
        } catch (exception: AuthApiException) {
            throw exception
        } catch (exception: Exception) {
            throw AuthApiException(0, null, client.transportErrorMessage(exception))
        } finally {
            // Runs after success and after every failure path.
            connection.disconnect()
        }
    }
}
