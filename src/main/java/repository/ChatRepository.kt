package repository

import app.planner.model.ChatHistory
import app.planner.model.ChatSessionSummary
import app.planner.model.PageScope
import app.planner.model.StreamItem
import kotlinx.coroutines.flow.Flow

/**
 * The document chat's calls to the backend, as the chat screen's view model uses them. The app's
 * implementation is `app.api.ApiRepository2`, which the chat code also casts to.
 */
interface ChatRepository {
    /**
     * Sends [message] (POST /chat) and returns the reply's stream events: session, phase, token,
     * done with citations, suggestions, error. [outLang] "en" asks for an English answer.
     */
    suspend fun stream(
        message: String,
        docIds: List<String>,
        sessionId: String?,
        scope: PageScope?,
        outLang: String?,
        courseId: String?,
    ): Flow<StreamItem>

    /** Opens a new chat session on [documentIds] (POST /chat/sessions); the answer carries its id. */
    suspend fun startChat(documentIds: List<String>, scope: PageScope? = null, title: String?): ChatSessionSummary

    /** The user's chat sessions, newest first (GET /chat/sessions). */
    suspend fun fetch(): Result<List<ChatSessionSummary>>

    /** One session's turns, documents and scope (GET /chat/sessions/{id}/messages). */
    suspend fun fetchHistory(sessionId: String): Result<ChatHistory>
}
