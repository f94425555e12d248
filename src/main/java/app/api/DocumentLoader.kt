/*
 * Loads a detailed document by id through the repository's api, running the call on the IO
 * dispatcher.
 */
package app.api

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentLoader(
    private val repository: PlanRemoteSource,
    private val documentId: String
) {
    suspend fun invokeSuspend(): Any? {
        val api = repository.api
        return withContext(Dispatchers.IO) {
            api.loadDocumentDetailed(documentId)
        }
    }
}
