/*
 * Streams one chat turn from an in-process LocalBackend and then reads the saved session back
 * through the same repository. Setup signs a student in through the shared bearerToken and seeds
 * one text document for the turn to answer from. Teardown clears the token and stops the backend.
 * The test checks the event order, the joined answer text, the citation and the stored history.
 */
package app.api

import app.planner.model.ChatHistory
import app.planner.model.ChatMessage
import app.planner.model.DoneEvent
import app.planner.model.Phase
import app.planner.model.Session
import app.planner.model.Token
import app.server.LocalBackend
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A chat turn streamed from the local backend, then read back as the saved session. */
@RunWith(RobolectricTestRunner::class)
class ChatRepositoryTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
        locale.LocaleManager.appContext = RuntimeEnvironment.getApplication()
        bearerToken = backend.state { backend.backend.auth.session(backend.user("student@example.com")).getString("access_token") }
        // The seeded document is the only one the student has, which lets the test find its id
        // with single().
        backend.addDocument("student@example.com", "Cells", "text/plain", "Mitochondria make the energy of the cell.".toByteArray())
    }

    @After
    fun stop() {
        bearerToken = null
        backend.stop()
    }

    @Test
    fun chatStreamIsParsedIntoEvents() {
        val repository = ApiRepository2(SelviDorApi())
        val docId = backend.documents("student@example.com").single().id
        // toList collects the whole flow, so this returns only after the stream has ended.
        val events = runBlocking { repository.sendChatMessage("What makes energy?", listOf(docId), null, null, "en", null).toList() }

        // The first event is the Session whose id is used later to fetch the saved history.
        val session = events.first() as Session
        assertTrue(events.any { it is Phase && it.stage == "composing" })
        val answer = events.filterIsInstance<Token>().joinToString("") { it.content }
        assertTrue(answer, answer.contains("Mitochondria"))
        // Exactly one DoneEvent is expected, and its first citation must point at the seeded
        // document.
        assertEquals(docId, ((events.single { it is DoneEvent } as DoneEvent).citations.first() as app.planner.model.Citation).docId)

        val saved = runBlocking { repository.fetchHistory(session.sessionId) }.getOrThrow() as ChatHistory
        // The saved history holds two messages, with roles 1 then 2, and keeps the document ids
        // the turn was asked with.
        assertEquals(listOf(1, 2), saved.messages.map { (it as ChatMessage).role })
        assertEquals(listOf(docId), saved.docIds)
    }
}
