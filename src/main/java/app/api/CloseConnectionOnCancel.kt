package app.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import java.net.HttpURLConnection

/** Suspends until cancelled, then disconnects the connection. */
internal class CloseConnectionOnCancel(private val connection: HttpURLConnection) {
    /**
     * Returns only by throwing, once cancellation ends the wait.
     */
    suspend operator fun invoke(scope: CoroutineScope): Nothing {
        try {
            awaitCancellation()
        } finally {
            // Disconnect errors are swallowed so the cancellation exception still propagates.
            try {
                connection.disconnect()
            } catch (ignored: Throwable) {
                // Failures while disconnecting are ignored.
            }
        }
    }
}
