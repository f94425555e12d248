/*
 * Drives the workspace section composable and its view model inside a bare activity, against a
 * local backend that each test starts, and checks both what the screen shows and what the backend
 * stores. Tests seed folders or move items through the same repository the view model uses, then
 * open the screen, tap and type by the words its dump shows, and wait with settle until the dump
 * reaches the expected state. Server state is read back through backend.state, and a failed call
 * is checked through the app logger's last message. start must run before open, because open waits
 * for a document that start adds.
 */
package app.planner.ui

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import app.api.SelviDorApi
import app.api.StudyApi
import app.api.bearerToken
import app.planner.data.PlannerRepository
import app.server.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The workspace jobs through the workspace section and its view model, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class WorkspaceSectionTest {
    /**
     * The one user of every test: the token in start, both documents and every serverFolders or
     * serverItem lookup go through this address.
     */
    private val email = "ws@example.com"
    private lateinit var backend: LocalBackend
    private lateinit var view: ComposeView
    /**
     * One repository per test instance, shared by the view model built in open and by folder(), so
     * folders seeded before the screen opens and actions taken on it reach the same backend.
     */
    private val repository = PlannerRepository(StudyApi(SelviDorApi()))
    private val opened = mutableListOf<String>()

    @Before
    fun start() {
        // A fresh backend per test, so folders, items and sessions never carry over from one test
        // to the next.
        backend = LocalBackend.start()
        locale.LocaleManager.appContext = RuntimeEnvironment.getApplication()
        // Takes an access token for the user directly from the backend's auth, so the app's calls
        // are made as this user without going through a sign-in screen.
        bearerToken = backend.state { backend.backend.auth.session(backend.user(email)).getString("access_token") }
        // Empties the message list, so message() only sees what this test's calls logged.
        app.ui.progress.AppLogger.messages.value = emptyList()
        // Cells and Atoms are the two root items that the tests move, pin, select and delete;
        // serverItem finds them by title.
        backend.addDocument(email, "Cells", "text/plain", "Cells divide by mitosis.".toByteArray())
        backend.addDocument(email, "Atoms", "text/plain", "Atoms have a nucleus.".toByteArray())
    }

    @After
    fun stop() {
        // Clears the global token so that a later test does not start with this test's session.
        bearerToken = null
        backend.stop()
    }

    /**
     * Each call builds a new activity, view model and view, so a second open reloads everything
     * from the server rather than reusing earlier screen state.
     */
    private fun open(): String {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val viewModel = PlannerViewModel(repository)
        view = ComposeView(activity)
        view.setContent { app.theme.AppTheme(false) { WorkspaceSection(viewModel) { opened += it.title } } }
        activity.setContentView(view)
        // Waits for Cells, a root item; when Cells has been moved into a folder this never holds,
        // and settle returns the last dump after its 500 rounds, which
        // browsesFoldersCrumbsAndKinds relies on to check that Cells is absent.
        return settle { "Cells" in it }
    }

    /** Lets the calls finish and the screen recompose until [done] holds for what it shows. */
    private fun settle(done: (String) -> Boolean = { true }): String {
        var shown = ""
        // At most 500 rounds with a 20 ms sleep each, so roughly ten seconds; on timeout it
        // returns the last dump instead of failing, and the caller's assertion decides.
        repeat(500) {
            ShadowLooper.idleMainLooper()
            shown = view.screen.dump()
            // A dump that still shows any disabled control does not count as settled, even when
            // done already holds.
            if (done(shown) && !shown.contains("(disabled)")) return shown
            Thread.sleep(20)
        }
        return shown
    }

    private fun tap(words: String) {
        // The dump goes into the failure message, so a missing label shows what was on screen at
        // that moment.
        assertTrue("no '$words' in\n" + view.screen.dump(), view.screen.tap(words))
        settle()
    }

    private fun type(text: String) {
        // Always types into the field labelled "Folder name label"; the rename dialog uses the
        // same field. Only the looper is idled here, and the following tap does the settling.
        assertTrue(view.screen.type("Folder name label", text))
        ShadowLooper.idleMainLooper()
    }

    /**
     * Creates a root folder (parent null) through the repository before the screen opens;
     * getOrThrow fails the test if the call fails.
     */
    private fun folder(name: String) = runBlocking { repository.createFolder(name, null) }.getOrThrow()

    /** The last of the app's messages, where a failed call's message goes (the library shows it). */
    private fun message() = app.ui.progress.AppLogger.messages.value.lastOrNull()?.text

    /**
     * Maps each server folder's name to its parent id, with null for a root folder, e.g.
     * mapOf("Biology" to null); folders that share a name collapse to one entry.
     */
    private fun serverFolders() = backend.state { backend.user(email).folders.values.associate { it.name to it.parentId } }

    /**
     * single fails the test when no item, or more than one item, has this title.
     */
    private fun serverItem(title: String) = backend.state { backend.user(email).items.values.single { it.title == title } }

    @Test
    fun browsesFoldersCrumbsAndKinds() {
        folder("Biology")
        // Moves Cells into the only folder before opening, so the root listing shows Atoms and the
        // folder but not Cells.
        runBlocking { repository.moveWorkspaceItem(serverItem("Cells").id, backend.state { backend.user(email).folders.values.single().id }) }
        assertFalse(open().contains("Cells"))
        tap("Biology 1 · 0")
        assertTrue(settle { "Cells" in it }.contains("Workspace"))
        tap("Workspace")
        // The kind filter "document (2)" lists both documents wherever they are filed, and its
        // view has no New folder action.
        settle { "document (2)" in it }
        tap("document (2)")
        val all = settle { "Cells" in it && "Atoms" in it }
        assertTrue(all, "Cells" in all && "Atoms" in all && "New folder" !in all)
    }

    @Test
    fun createsAFolderAndRejectsABlankName() {
        open()
        tap("New folder")
        // A name made only of spaces: submitting it logs "Error name blank" and creates no folder,
        // as the final serverFolders check confirms.
        type("   ")
        // The same words label the action that opens the dialog and its confirm button, so this
        // second tap submits the name.
        tap("New folder")
        settle { message() == "Error name blank" }
        assertEquals("Error name blank", message())
        tap("New folder")
        type("Biology")
        tap("New folder")
        assertTrue(settle { "Biology" in it }.contains("Biology"))
        assertEquals(mapOf("Biology" to null), serverFolders())
    }

    @Test
    fun renamesAFolder() {
        folder("Bio")
        open()
        tap("Folder options Bio")
        tap("Rename")
        type("Biology")
        tap("Rename")
        settle { "Biology" in it }
        // Only the new name exists, so the rename changed the folder in place rather than adding a
        // second one.
        assertEquals(setOf("Biology"), serverFolders().keys)
    }

    @Test
    fun movesAFolderAndRefusesACycle() {
        folder("Biology")
        folder("Term 1")
        open()
        tap("Folder options Biology")
        tap("Move")
        tap("Term 1")
        settle { "Biology" !in it }
        val term = backend.state { backend.user(email).folders.values.single { it.name == "Term 1" }.id }
        assertEquals(term, serverFolders()["Biology"])
        tap("Folder options Term 1")
        tap("Move")
        // Term 1 would go inside Biology, which already sits inside Term 1, so the move would form
        // a cycle.
        tap("Biology")
        // The server refuses the cycle, and its code picks the message.
        settle { message() == "Error cycle" }
        assertTrue(message() == "Error cycle" && serverFolders()["Term 1"] == null)
    }

    @Test
    fun deletesAFolderWithItsContents() {
        folder("Biology")
        val id = backend.state { backend.user(email).folders.values.single().id }
        runBlocking { repository.moveWorkspaceItem(serverItem("Cells").id, id) }
        open()
        tap("Folder options Biology")
        tap("Delete")
        // Chooses to delete the contents as well; Cells is then marked with deletedAt instead of
        // leaving the item list, which is why serverItem still finds it.
        tap("Delete choice all")
        settle { "Biology" !in it }
        assertTrue(serverFolders().isEmpty())
        assertTrue(serverItem("Cells").deletedAt != null)
    }

    @Test
    fun movesOneItem() {
        folder("Biology")
        open()
        tap("Item options Cells")
        tap("Move")
        tap("Biology")
        settle { "Cells" !in it }
        assertEquals(backend.state { backend.user(email).folders.values.single().id }, serverItem("Cells").folderId)
    }

    @Test
    fun movesTheSelectedItems() {
        folder("Biology")
        open()
        tap("Select Cells")
        tap("Select Atoms")
        // With two items selected, Move applies to the whole selection.
        tap("Move")
        tap("Biology")
        settle { "Cells" !in it && "Atoms" !in it }
        assertTrue(serverItem("Atoms").folderId != null && serverItem("Cells").folderId != null)
    }

    @Test
    fun deletesTheSelection() {
        open()
        tap("Select Cells")
        tap("Select Atoms")
        tap("Sel delete")
        // The first tap asks for confirmation and the second confirms.
        tap("Sel delete")
        settle { "Cells" !in it && "Atoms" !in it }
        assertTrue(serverItem("Cells").deletedAt != null && serverItem("Atoms").deletedAt != null)
    }

    @Test
    fun deletesAnItemAndUndoes() {
        open()
        tap("Item options Cells")
        tap("Delete")
        tap("Delete")
        // After the delete, the toast with Undo shows while the item's row is gone, and the server
        // has already marked the item deleted.
        assertTrue(settle { "Deleted toast: Cells" in it && "Item options Cells" !in it }.contains("Undo"))
        assertTrue(serverItem("Cells").deletedAt != null)
        tap("Undo")
        settle { "Deleted toast" !in it }
        // The restore may reach the server after the screen has settled, so this polls for up to
        // 500 rounds of 20 ms; the assertion below is what fails if it never clears.
        repeat(500) { if (serverItem("Cells").deletedAt != null) Thread.sleep(20) }
        assertTrue(serverItem("Cells").deletedAt == null)
        // A fresh open reloads from the server, so the restored item appearing proves it came back
        // there too.
        assertTrue(open().contains("Item options Cells"))
    }

    @Test
    fun pinsAndUnpinsAnItem() {
        open()
        tap("Item options Atoms")
        tap("Pin")
        // Pinning adds "Pinned" to the row's subtitle, after its kind.
        assertTrue(settle { "Pinned" in it }.contains("document · Pinned"))
        assertTrue(serverItem("Atoms").pinnedAt != null)
        tap("Item options Atoms")
        tap("Unpin")
        settle { "Pinned" !in it }
        assertTrue(serverItem("Atoms").pinnedAt == null)
    }
}
