/*
 * Builds the main activity with Robolectric, signs in through its AuthService, then calls one
 * method on each repository the activity exposes, cast to its concrete class, and checks each one
 * answers against the local backend. A cast fails the test if the activity wires a different
 * class. The rest forces token renewal in two ways: the server stops accepting the token so a call
 * gets a 401, refreshes and retries; or a short token lifetime makes the session renew before the
 * call. Both compare the global bearerToken before and after.
 */
package app.startup

import app.annotations.sync.HomeSnapshotStore
import app.api.AnnotationsFetcher
import app.api.ApiRepository
import app.api.ApiRepository2
import app.api.DocumentSyncRepository
import app.api.ExamRemoteRepository
import app.api.PlanRemoteSource
import app.api.PlanRepositoryImpl
import app.api.StudyApi
import app.api.TaskApiClient
import app.api.bearerToken
import app.auth.AuthService
import app.auth.Authenticated
import app.planner.model.ItemKind
import app.server.LocalBackend
import com.selvidor.app.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Sign-in, each repository the activity builds, and a call made after the token expired. */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun signedInRepositoriesAnswerAndAnExpiredTokenIsRenewed() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val auth = activity.authRepository.value as AuthService
        assertTrue(runBlocking { auth.signIn(activity) }.isSuccess)
        assertTrue(auth.session.value is Authenticated)
        // A document added after sign-in gives listDocuments something to list; annotations, the
        // home snapshot and plans still come back empty.
        backend.addDocument("student@example.com", "Cells", "text/plain", "Cells divide by mitosis.".toByteArray())

        runBlocking {
            assertTrue((activity.agentRepository.value as ExamRemoteRepository).getExamFeatures().isSuccess)
            assertEquals(0, AnnotationsFetcher(activity.remoteSource.value as ApiRepository, null, null).invokeSuspend().items.size)
            assertTrue((activity.homeSnapshot.value as ApiRepository2).fetch().getOrThrow().isEmpty())
            assertTrue((activity.syncSnapshot.value as DocumentSyncRepository).listDocuments(true).isSuccess)
            assertTrue((activity.diagramRepository.value as PlanRemoteSource).fetchPlans().getOrThrow().isEmpty())
            assertTrue((activity.notificationSnapshot.value as PlanRepositoryImpl).fetchSettings().isSuccess)
            assertTrue((activity.reminderSnapshot.value as TaskApiClient).fetchSettings().isSuccess)
            // An empty id with the Document kind still returns success against this backend.
            assertTrue((activity.classRegistry.value as StudyApi).requestTask("", ItemKind.Document).isSuccess)
        }
        assertTrue(activity.uploadState.value is HomeSnapshotStore)

        // A call made after the server stopped taking the access token: a 401, the refresh, one retry.
        val before = bearerToken
        // From here, the current access token is refused, so the next call takes the 401 path;
        // success plus a changed token shows the refresh and the retry happened.
        backend.expireAccessTokens()
        assertTrue(runBlocking { (activity.notificationSnapshot.value as PlanRepositoryImpl).refreshPlans() }.isSuccess)
        assertNotEquals(before, bearerToken)
        // Ends the activity's lifecycle before stop() shuts the backend.
        controller.pause().stop().destroy()
    }

    @Test
    fun aSessionAboutToExpireIsRenewedBeforeTheCall() {
        // Set before the activity is built; the fetch below must then renew the token before
        // calling, with no expiry forced on the server. The finally clears it, so other tests keep
        // the default.
        System.setProperty("selvidor.tokenTtl", "30")
        try {
            val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
            val activity = controller.get()
            assertTrue(runBlocking { (activity.authRepository.value as AuthService).signIn(activity) }.isSuccess)
            val before = bearerToken
            assertTrue(runBlocking { (activity.reminderSnapshot.value as TaskApiClient).fetchSettings() }.isSuccess)
            assertNotEquals(before, bearerToken)
            controller.pause().stop().destroy()
        } finally {
            System.clearProperty("selvidor.tokenTtl")
        }
    }
}
