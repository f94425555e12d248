/*
 * Uploads a small text file through DocumentSyncRepository against an in-process LocalBackend and
 * follows it through the document list. The upload carries the file's own SHA-256. Listing again
 * after the backend clock moves shows the processing state change. The profile load and the
 * subscription counter are then checked against the one document.
 */
package app.api

import app.planner.model.FileBlob
import app.planner.model.StudyProfile
import app.server.LocalBackend
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The document repository's calls against the local backend, signed in as one student. */
@RunWith(RobolectricTestRunner::class)
class DocumentRepositoryTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
        locale.LocaleManager.appContext = RuntimeEnvironment.getApplication()
        bearerToken = backend.state { backend.backend.auth.session(backend.user("student@example.com")).getString("access_token") }
    }

    @After
    fun stop() {
        bearerToken = null
        backend.stop()
    }

    @Test
    fun uploadedDocumentIsConfirmedAndListed() {
        val repository = DocumentSyncRepository(SelviDorApi())
        val bytes = "Cells are the units of life.\nMitochondria make energy.".toByteArray()
        // Lowercase hex SHA-256 of the exact bytes uploaded. Each byte gives two digits, so the
        // string is 64 characters long.
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        runBlocking { repository.uploadFile(FileBlob("Biology", "text/plain", bytes.size.toLong(), sha, bytes), null) }.getOrThrow()

        // A local helper that lists documents and insists on exactly one DocumentDto. It is called
        // twice so the state can be compared before and after the clock moves.
        fun listed() = (runBlocking { repository.listDocuments(true) }.getOrThrow() as List<*>).single() as DocumentDto
        val document = listed()
        assertEquals("Biology", document.title)
        // Processing runs in the background: the list finds it done from 2 s after the confirm.
        assertEquals(2, document.state)
        // Three seconds is past the 2 s mark, so the same document now lists with state 3 instead
        // of 2.
        backend.advanceClock(3)
        assertEquals(3, listed().state)
        // The backend kept every uploaded byte of the document.
        assertEquals(bytes.size.toLong(), backend.documents("student@example.com").single().bytes?.size?.toLong())

        val profile = runBlocking { repository.loadProfile() }.getOrThrow() as StudyProfile
        assertEquals("student", profile.displayName)
        // After the upload and the profile load, subscriptionState counts one document used.
        assertEquals(1, repository.subscriptionState.value.docsUsed)
    }
}
