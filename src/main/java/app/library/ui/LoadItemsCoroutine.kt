/*
 * Loads the repository's documents into a Compose state.
 */
package app.library.ui

import androidx.compose.runtime.MutableState
import app.api.DocumentSyncRepository
import com.selvidor.app.data.model.DocumentDto

suspend fun loadItemsCoroutine(
    repo: DocumentSyncRepository,
    state: MutableState<List<DocumentDto>>,
) {
    // A failed or null result leaves the state holding an empty list.
    state.value = repo.listDocuments().getOrNull() ?: emptyList()
}
