package app.messaging

import android.util.Log
import app.api.post
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.tasks.await as awaitTask
import kotlinx.coroutines.CoroutineScope as createCoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Registers this device's FCM token with the backend
 * (**POST /notifications/device-token**).
 *
 * [registerWithRetry] tries up to three times with a short backoff, treating any thrown
 * API error the same way; failures are logged and never thrown to the caller.
 */
object FcmRegistrar {

    /** Delays before each attempt: none, then 2 s, then 8 s. */
    private val retryDelaysMs = longArrayOf(0L, 2_000L, 8_000L)

    /** Application-lifetime coroutine scope. */
    private val scope = createCoroutineScope(
        SupervisorJob() + Dispatchers.Default
    )

    /** Fetch this install's current FCM token, or `null` if it can't be obtained. */
    suspend fun fetchToken(): String? =
        try {
            FirebaseMessaging.getInstance().token.awaitTask()
        } catch (e: CancellationException) {
            throw e // never swallow cancellation
        } catch (e: Exception) {
            Log.w("FcmRegistrar", "could not obtain FCM token: ${e.javaClass.simpleName}")
            null
        }

    /**
     * Register [token] with up to [retryDelaysMs].size attempts (0 s / 2 s / 8 s).
     *
     * @param hasBearerToken whether a bearer credential exists yet. Without it the
     *   attempt is skipped entirely.
     * @param token the FCM token to register. `null` / blank is a no-op.
     * @param call backend call wrapper.
     * @return `true` once a register call succeeds, `false` if it was skipped or all
     *   attempts failed.
     */
    suspend fun registerWithRetry(
        hasBearerToken: Boolean,
        token: String?,
        call: CallWrapper,
    ): Boolean {
        if (!hasBearerToken) {
            Log.d("FcmRegistrar", "no bearer yet — deferring device-token registration")
            return false
        }
        // Checked after the bearer, and returns false without logging.
        if (token.isNullOrBlank()) return false

        // Built once and reused unchanged by every attempt.
        val body = JSONObject()
            .put("token", token)
            .put("platform", "android")

        for (attempt in retryDelaysMs.indices) {
            // The first attempt runs at once; the third starts about 10 s (2 s + 8 s) after the
            // first, plus call time.
            if (attempt > 0) delay(retryDelaysMs[attempt])
            try {
                call.api.post("/notifications/device-token", body)
                Log.i("FcmRegistrar", "device token registered (attempt ${attempt + 1})")
                return true
            } catch (e: CancellationException) {
                // Rethrown before the general catch so a cancelled caller stops retrying instead
                // of logging it as a failed attempt.
                throw e
            } catch (e: Exception) {
                Log.w("FcmRegistrar", "register attempt ${attempt + 1} failed: ${e.javaClass.simpleName}")
            }
        }
        // Reached only after all three attempts threw; the caller gets false, never the exception.
        return false
    }
}
