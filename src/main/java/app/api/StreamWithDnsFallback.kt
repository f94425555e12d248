/*
 * Streams a request through ApiClient, retrying only on DNS failure: two normal attempts one
 * second apart, then one attempt with the fallback route. Any other exception from sendRequest
 * propagates immediately.
 */
package app.api

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

internal class StreamWithDnsFallback(
    private val api: ApiClient,
    private val path: String,
    private val body: JSONObject,
    private val listener: suspend (String) -> Unit,
) {
    suspend fun stream() {
        // preflight runs once before all attempts, not once per retry.
        api.preflight()

        var dnsAttempts = 0
        val maxDnsAttempts = 2
        var lastDnsException: java.net.UnknownHostException? = null

        while (dnsAttempts < maxDnsAttempts) {
            try {
                api.sendRequest(path, listener, body, alwaysRead = true, useFallback = false)
                return
            } catch (e: java.net.UnknownHostException) {
                lastDnsException = e
                dnsAttempts++
                Log.w("SelviDorApi", "Stream DNS resolution failed for attempt $dnsAttempts/$maxDnsAttempts", e)

                // There is no delay after the final normal attempt, so the fallback starts at
                // once.
                if (dnsAttempts < maxDnsAttempts) {
                    delay(1000)
                }
            }
        }

        Log.w("SelviDorApi", "Stream: All DNS attempts failed, trying fallback IP: 203.0.113.10")

        try {
            api.sendRequest(path, listener, body, alwaysRead = true, useFallback = true)
        } catch (e: java.net.UnknownHostException) {
            // If the fallback also fails to resolve, the exception from the last normal attempt is
            // rethrown in place of the fallback's.
            throw lastDnsException ?: e
        }
    }
}
