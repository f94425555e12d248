/*
 * Runs one agent turn against an in-process LocalBackend. Setup starts the backend, points the
 * locale manager at the Robolectric application and signs a student in by putting the backend's
 * access token into the shared bearerToken. Teardown clears the token before stopping the backend.
 * The test uploads a text file, asks a question that attaches it, collects the streamed parts,
 * then creates a task through the raw client and reads the task list back.
 */
package app.api

import app.planner.model.ContentPart
import app.planner.model.Done
import app.planner.model.Plan
import app.planner.model.Session2
import app.planner.model.Token2
import app.server.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An agent turn with an uploaded attachment, and the agent's task list, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class AgentRepositoryTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
        locale.LocaleManager.appContext = RuntimeEnvironment.getApplication()
        // bearerToken is the package-level token the API client sends as its Authorization header,
        // so it must be set before any repository call.
        bearerToken = backend.state { backend.backend.auth.session(backend.user("student@example.com")).getString("access_token") }
    }

    @After
    fun stop() {
        bearerToken = null
        backend.stop()
    }

    @Test
    fun agentTurnStreamsPartsAndTasksAreListed() {
        val repository = ExamRemoteRepository(SelviDorApi())
        // Uploads the plain text and returns the upload id, which the turn passes in its
        // attachment list.
        val uploadId = runBlocking { uploadFile(repository, "Photosynthesis turns light into sugar.".toByteArray(), "text/plain") }
        val parts = mutableListOf<ContentPart>()
        runBlocking {
            // The callback receives each streamed part in order. The cast assumes every part is a
            // ContentPart.
            repository.AgentChatRequest("What does light become?", emptyList(), listOf(uploadId), null, "en", null) { parts += it as ContentPart }
        }
        // The stream must open with a new Session2, contain a Plan and end with Done, and its
        // Token2 pieces, joined, must carry the answer taken from the upload.
        assertTrue((parts.first() as Session2).isNew)
        assertTrue(parts.any { it is Plan })
        assertTrue(parts.filterIsInstance<Token2>().joinToString("") { it.content }.contains("sugar"))
        assertTrue(parts.last() is Done)

        runBlocking { repository.client.requestJson("/agent/tasks", org.json.JSONObject().put("title", "Revise chapter 2").put("body", "Before Friday")) }
        val tasks = runBlocking { repository.getAgentStatus() }.getOrThrow()
        assertEquals(listOf("Revise chapter 2" to "todo"), tasks.map { it.title to it.status })
    }
}
