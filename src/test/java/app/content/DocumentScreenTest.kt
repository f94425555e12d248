/*
 * Shows documentScreen for a three-page document seeded in a LocalBackend, with each action
 * callback recording its name and argument in calls. The test signs in through AuthService and
 * provides DocumentSyncRepository through LocalConfig.LocalSyncSnapshot. It then types page ranges
 * and taps actions, settling after each step so backend requests and recomposition finish before
 * the screen is read.
 */
package app.content

import android.app.Activity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.api.DocumentSyncRepository
import app.api.SelviDorApi
import app.auth.AuthService
import app.auth.SessionStore
import app.planner.model.PageScope
import app.server.LocalBackend
import app.ui.progress.LocalConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * A document's page hands the picked pages to the chosen action; a reversed range and one past
 * the document's pages are refused, saying why.
 */
@RunWith(RobolectricTestRunner::class)
class DocumentScreenTest {
    private val backend = LocalBackend.start()

    @After
    fun stop() = backend.stop()

    @Test
    fun pickedRangeGoesToTheAction() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        locale.LocaleManager.appContext = activity.application
        runBlocking { AuthService(SessionStore(activity)).signIn(activity).getOrThrow() }
        // Form feeds split the text into three pages, which is the limit the screen checks ranges
        // against.
        val docId = backend.addDocument("student@example.com", "Cells", "text/plain", "One.\u000cTwo.\u000cThree.".toByteArray()).id
        val calls = mutableListOf<Pair<String, Any?>>()
        val documents = DocumentSyncRepository(SelviDorApi())
        val view = ComposeView(activity)
        view.setContent {
            CompositionLocalProvider(LocalConfig.LocalSyncSnapshot provides documents) {
                app.theme.AppTheme(false) {
                    ContentScreens.documentScreen(
                        docId, {}, { calls += "chat" to it }, { calls += "summary" to it }, { calls += "quiz" to it },
                        { calls += "diagram" to it }, { calls += "read" to it },
                    )
                }
            }
        }
        activity.setContentView(view)
        // Returns as soon as the backend is not busy and the main looper is idle. It otherwise
        // gives up after 100 rounds of idling and a 20 ms sleep, about 2 s, without failing.
        fun settle() = repeat(100) { if (!backend.busy && ShadowLooper.shadowMainLooper().isIdle) return; ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        fun type(field: String, text: String) { view.screen.type(field, text); settle() }
        settle()
        // Summary is tapped before any range is typed, so it is recorded with null, the first
        // entry in calls.
        view.screen.tap("Summary")
        type("Range from", "5")
        type("Range to", "2")
        view.screen.tap("Quiz")
        settle()
        // From 5 to 2 is reversed, so Quiz is refused with the range-order message and nothing is
        // recorded.
        assertTrue(view.screen.dump(), "Scope range order" in view.screen.texts())
        type("Range to", "9")
        view.screen.tap("Quiz")
        settle()
        // From 5 to 9 runs past the three pages, and the message names the limit of 3.
        assertTrue(view.screen.dump(), "Scope doc pages only: 3" in view.screen.texts())
        type("Range from", "2")
        type("Range to", "3")
        // From 2 to 3 is accepted, so Quiz records PageScope(2, 3), and Read records the range's
        // first page, 2.
        view.screen.tap("Quiz")
        view.screen.tap("Read")
        assertEquals(listOf("summary" to null, "quiz" to PageScope(2, 3), "read" to 2), calls)
    }
}
