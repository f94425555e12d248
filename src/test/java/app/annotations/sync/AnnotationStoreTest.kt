/*
 * Checks the annotation DAO against the app database built on the Robolectric application. An
 * upserted annotation shows in the pending list and in the flow observed for its document. A clear
 * changes a row only when its value matches the one the annotation was stored with, and the sync
 * wipe then removes the row.
 */
package app.annotations.sync

import com.selvidor.app.data.local.SelviDorDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The reader's annotations in the app database: pending until pushed, then cleared. */
@RunWith(RobolectricTestRunner::class)
class AnnotationStoreTest {
    @Test
    fun annotationStaysPendingUntilItsPushIsConfirmed() = runBlocking {
        val dao = SelviDorDatabase.getDatabase(RuntimeEnvironment.getApplication()).annotationDao()
        val note = AnnotationEntity("a1", "doc1", 2, 0.1f, 0.2f, 0.3f, 0.1f, 4, 0, 12, "note", "Key idea", "", "high", "yellow", 100L, null, "dev", true)
        dao.upsert(note)
        assertEquals(listOf("a1"), dao.findPendingSync().map { it.id })
        assertEquals("Key idea", dao.observe("doc1").first().single().note)

        // The entity was stored with 100L. A clear with 99 changes no row, and the one with 100
        // changes exactly one, after which nothing is pending.
        assertEquals(0, dao.clearPendingSync("a1", 99L))
        assertEquals(1, dao.clearPendingSync("a1", 100L))
        assertEquals(emptyList<String>(), dao.findPendingSync().map { it.id })
        // The wipe removes every row, pending or not, so the count is 1 and the lookup by id finds
        // nothing.
        assertEquals(1, dao.deleteAllForSync())
        assertNull(dao.findById("a1"))
    }
}
