/*
 * Polls the document list at a fixed interval for as long as a sign-in token is present, and
 * writes each successful result into the view model's state as NoItems or Content. The loop ends
 * on a blank token, on an inactive scope, or once no document is in a pending state, and it emits
 * a "documents" event before that last exit.
 */
package app.library.ui

import app.auth.AuthStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class UploadPollCoroutine(private val viewModel: UploadViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return
        // Waits one full interval before the first fetch, so the first request goes out after
        // 4,000 ms.
        delay(UPLOAD_POLL_INTERVAL_MS)
        while (true) {
            val token = AuthStore.token
            if (token.isNullOrBlank()) break
            val repository = viewModel.repository
            val items = repository.listDocuments(true).getOrNull()
            // A failed fetch leaves the state as it was and is retried after the next delay.
            if (items != null) {
                viewModel.mutableState.value = if (items.isEmpty()) UploadState.NoItems else UploadState.Content(items)
                // Keep polling only while some document is still in state 1, 2 or 5.
                // Then the home's list follows (its "documents" event).
                if (items.none {
                        it.state == 2 || it.state == 1 || it.state == 5
                    }) { viewModel.manager.documentEvents.tryEmit("documents"); break }
            }
            if (!scope.isActive) break
            delay(UPLOAD_POLL_INTERVAL_MS)
        }
    }
}
