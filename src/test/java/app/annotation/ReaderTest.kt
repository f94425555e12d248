/*
 * Robolectric tests that drive the signed-in app's PDF reader against an in-process local backend.
 * Each test builds a PDF with PDFBox and stores it on the backend for one user. It then opens the
 * document through the notification route extra and acts through the Phone helper with taps, drags
 * and typing. It checks the screen's text dump and the annotation rows on the server. The backend
 * starts before each test, and after each test the phones are torn down before the backend stops.
 * Edits reach the server only once the auto-save delay has been idled out or "Viewer save" is
 * tapped.
 */
package app.annotation

import android.content.Intent
import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** The reader's jobs from the signed-in app, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class ReaderTest {
    /**
     * A fresh backend for every test, started in start(), so no documents or annotation rows carry
     * over between tests.
     */
    private lateinit var backend: LocalBackend
    /**
     * The user whose documents the tests add and whose annotation rows serverRows reads back.
     */
    private val email = "student@example.com"

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    /**
     * Every Phone that open() creates, so stop() can take each activity through pause, stop and
     * destroy.
     */
    private val phones = mutableListOf<Phone<MainActivity>>()

    @After
    fun stop() {
        // Activities are torn down first, then the backend.
        phones.forEach { it.controller.pause().stop().destroy() }
        backend.stop()
    }

    /**
     * Builds a PDF in memory with one page per string, each drawn in 14 pt Helvetica starting 72
     * pt from the left and 700 pt up from the bottom.
     */
    private fun pdf(vararg pages: String): ByteArray = PDDocument().use { doc ->
        pages.forEach { text ->
            val page = PDPage().also(doc::addPage)
            PDPageContentStream(doc, page).use { s ->
                s.beginText(); s.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 14f); s.newLineAtOffset(72f, 700f)
                s.showText(text); s.endText()
            }
        }
        // The document is saved only after every page has been added, and use() closes it after
        // the bytes are taken.
        ByteArrayOutputStream().also { doc.save(it) }.toByteArray()
    }

    /** Signs in and opens [route] as a tapped link would. */
    private fun open(route: String): Phone<MainActivity> {
        // The phone is added to phones before any assertion, so teardown still covers it when
        // sign-in fails.
        val phone = Phone(MainActivity::class.java).also(phones::add)
        assertTrue(phone.tap("Sign in with Google"))
        // Delivers the route to the running activity through newIntent, the way a tapped link
        // would, and settle() lets the navigation finish.
        phone.controller.newIntent(Intent(phone.activity, MainActivity::class.java).putExtra("selvidor.notification.route", route))
        phone.settle()
        return phone
    }

    private fun reader(pages: Int = 3): Pair<Phone<MainActivity>, String> {
        // The default gives three pages, "Page 1 about cells" to "Page 3 about cells", which the
        // tests find by their "Page n" text. The document id comes back for serverRows.
        val doc = backend.addDocument(email, "Cell biology", "application/pdf", pdf(*Array(pages) { "Page ${it + 1} about cells" }))
        return open("doc/${doc.id}/read") to doc.id
    }

    @Test
    fun opensThePdfWithItsPages() {
        val (phone, _) = reader()
        val shown = phone.show()
        // Checks both the pager's "Page 1 of 3" and that the last page is laid out.
        assertTrue(shown, "Page 1 of 3" in shown && "Page 3" in shown)
    }

    @Test
    fun pinchZoomsThePages() {
        val (phone, _) = reader()
        // Two fingers spread from the middle of page 1 to three times their distance.
        assertTrue(phone.drag("Page 1", 0.4f, 0.4f, 0.2f, 0.2f, listOf(0.6f, 0.6f, 0.8f, 0.8f)))
        // The fingers start 0.2 apart on each axis around the centre and end 0.6 apart, so the
        // scale is 3. The offset is -(3-1)/2 of the 1080x1398 bitmap: -1080 and -1398.
        assertTrue(phone.show(), "(layer: scale 3, offset -1080,-1398)" in phone.show())
    }

    @Test
    fun aFileThatIsNotAPdfFailsToOpen() {
        val doc = backend.addDocument(email, "Broken", "application/pdf", "not a pdf".toByteArray())
        val phone = open("doc/${doc.id}/read")
        // The bytes are not a PDF even though the type says so, and the reader shows its open
        // error.
        assertTrue(phone.show(), "Error open" in phone.texts())
    }

    /** The server's rows for the document, by kind. */
    private fun serverRows(docId: String) = backend.state { backend.user(email).annotations.values.filter { it.optString("document_id") == docId } }

    /** Waits out the 2.5 s auto-save after an edit, so the push reaches the server. */
    private fun afterAutoSave(phone: Phone<MainActivity>) {
        // Idles the main looper for 3 s, past the 2.5 s auto-save delay, then settles so the
        // pushed result shows.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        phone.settle()
    }

    @Test
    fun dragWithTheHighlightToolAddsAHighlight() {
        val (phone, docId) = reader()
        assertTrue(phone.tap("Highlight"))
        // Too thin a drag (under 1% of the page) is dropped.
        assertTrue(phone.drag("Page 2", 0.1f, 0.2f, 0.6f, 0.203f))
        // A drag from y 0.2 to 0.203 is 0.3% of the page height, so no highlight appears.
        assertFalse(phone.show(), "Highlight on page 2" in phone.show())
        assertTrue(phone.drag("Page 2", 0.1f, 0.2f, 0.6f, 0.3f))
        // The rectangle on the next check follows from the 1080x1398 bitmap: x 0.1 and 0.6 give
        // 108 and 648, y 0.2 and 0.3 give 279.6 and 419.4, drawn as 280 and 419.
        assertTrue(phone.show(), "Highlight on page 2 (yellow)" in phone.texts())
        // Drawn over the page's picture: a translucent yellow box where the finger went.
        assertTrue(phone.show(), "[PDF page 2]; bitmap 1080x1398 [rect 108,280-648,419 #5AFFE066]" in phone.show())
        afterAutoSave(phone)
        // Only after the auto-save does the server hold the one highlight row.
        assertEquals(listOf("highlight"), serverRows(docId).map { it.optString("kind") })
    }

    @Test
    fun dragWithTheInkToolDrawsAStroke() {
        val (phone, docId) = reader()
        assertTrue(phone.tap("Ink"))
        assertTrue(phone.tap("Colour: blue"))
        assertTrue(phone.drag("Page 1", 0.2f, 0.2f, 0.5f, 0.6f))
        assertTrue(phone.show(), "Ink on page 1 (blue)" in phone.texts())
        // The path bounds come from the same bitmap: x 0.2 and 0.5 give 216 and 540, y 0.2 and 0.6
        // give 279.6 and 838.8, drawn as 280 and 839.
        assertTrue(phone.show(), "[path 216,280-540,839 #FF7CB8F2]" in phone.show())
        afterAutoSave(phone)
        val row = serverRows(docId).single()
        assertEquals("ink", row.optString("kind"))
        // The server's points are page fractions, not pixels, so the stroke starts at the drag's
        // start "0.2,0.2".
        assertTrue(row.optString("stroke_points"), row.optString("stroke_points").startsWith("0.2,0.2"))
    }

    @Test
    fun noteIsAddedEditedThenDeleted() {
        val (phone, _) = reader()
        assertTrue(phone.tap("Note"))
        assertTrue(phone.tap("Page 3"))
        assertTrue(phone.type("Note hint", "Mitosis has four phases"))
        assertTrue(phone.tap("Add note"))
        assertTrue(phone.show(), "Note on page 3: Mitosis has four phases (yellow)" in phone.texts())
        // The note card shows the text; its edit mark opens the (unlabelled) field.
        assertTrue(phone.tap("Note on page 3"))
        assertTrue(phone.tap("Note edit"))
        // An empty label targets the note's unlabelled edit field.
        assertTrue(phone.type("", "Mitosis: prophase first"))
        assertTrue(phone.tap("OK"))
        assertTrue(phone.show(), "Note on page 3: Mitosis: prophase first (yellow)" in phone.texts())
        assertTrue(phone.tap("Note on page 3"))
        assertTrue(phone.tap("Note delete"))
        assertFalse(phone.show(), phone.texts().any { it.startsWith("Note on page 3") })
    }

    @Test
    fun notePlacedWithoutTextOpensItsCardForTheText() {
        val (phone, docId) = reader()
        assertTrue(phone.tap("Note"))
        assertTrue(phone.tap("Page 2"))
        assertTrue(phone.tap("Add note"))
        // The note just placed opens its card, its field ready for the text.
        assertTrue(phone.show(), phone.type("", "Osmosis moves water"))
        assertTrue(phone.tap("OK"))
        assertTrue(phone.show(), "Note on page 2: Osmosis moves water (yellow)" in phone.texts())
        afterAutoSave(phone)
        // The text typed into the opened card is what reaches the server as the row's note.
        assertEquals("Osmosis moves water", serverRows(docId).single().optString("note"))
    }

    @Test
    fun pageIsSavedWithTitleAndPriorityThenRetitled() {
        val (phone, docId) = reader()
        assertTrue(phone.tap("Note"))
        assertTrue(phone.tap("Page 2"))
        assertTrue(phone.type("Note hint", "Cell cycle"))
        assertTrue(phone.tap("High"))
        assertTrue(phone.tap("Save this page"))
        // The bookmark entry shows the page number and the title typed in the note field.
        assertTrue(phone.show(), "Bookmark on page: 2: Cell cycle" in phone.texts())
        // Saving the same page again changes the bookmark instead of adding a second one.
        assertTrue(phone.tap("Page 2"))
        assertTrue(phone.type("Note hint", "Cell cycle review"))
        assertTrue(phone.tap("Low"))
        assertTrue(phone.tap("Save this page"))
        afterAutoSave(phone)
        val rows = serverRows(docId)
        // There is still one row, and it carries the second save's title and priority.
        assertEquals(1, rows.size)
        assertEquals(listOf("bookmark", "Cell cycle review", "low"), listOf(rows[0].optString("kind"), rows[0].optString("note"), rows[0].optString("priority")))
    }

    @Test
    fun highlightMovesToAnotherColour() {
        val (phone, docId) = reader()
        assertTrue(phone.tap("Highlight"))
        assertTrue(phone.drag("Page 1", 0.1f, 0.1f, 0.5f, 0.2f))
        assertTrue(phone.tap("Highlight on page 1"))
        assertTrue(phone.tap("Colour: green"))
        assertTrue(phone.show(), "Highlight on page 1 (green)" in phone.texts())
        afterAutoSave(phone)
        // The colour change is pushed as an update to the same single row.
        assertEquals("green", serverRows(docId).single().optString("color"))
    }

    @Test
    fun annotationIsDeletedThenAllAreCleared() {
        val (phone, docId) = reader()
        assertTrue(phone.tap("Highlight"))
        assertTrue(phone.drag("Page 1", 0.1f, 0.1f, 0.5f, 0.2f))
        assertTrue(phone.drag("Page 2", 0.1f, 0.1f, 0.5f, 0.2f))
        assertTrue(phone.drag("Page 3", 0.1f, 0.1f, 0.5f, 0.2f))
        assertTrue(phone.tap("Highlight on page 1"))
        assertTrue(phone.tap("Remove highlight"))
        assertFalse(phone.show(), phone.texts().any { it.startsWith("Highlight on page 1") })
        assertTrue(phone.tap("Clear all title"))
        assertTrue(phone.tap("Clear all confirm"))
        assertFalse(phone.show(), phone.texts().any { it.startsWith("Highlight on page") })
        afterAutoSave(phone)
        val rows = serverRows(docId)
        // All three rows remain on the server, the one removed alone included, each marked with
        // deleted_at rather than dropped.
        assertEquals(3, rows.size)
        assertTrue(rows.toString(), rows.all { it.has("deleted_at") })
    }

    @Test
    fun savedPagesListAndOpenThePage() {
        val (phone, docId) = reader()
        assertTrue(phone.tap("Note"))
        assertTrue(phone.tap("Page 3"))
        assertTrue(phone.type("Note hint", "Enzymes"))
        assertTrue(phone.tap("Save this page"))
        assertTrue(phone.tap("Saved pages title"))
        // The saved pages list names the document and counts its one bookmark.
        assertTrue(phone.show(), phone.texts().containsAll(listOf("Cell biology", "Saved pages count: 1")))
        assertTrue(phone.tap("Page 3: Enzymes"))
        assertTrue(phone.show(), "Page 3 of 3" in phone.texts())
        assertTrue(docId.isNotEmpty())
        // The document's card in the library counts its saved pages; the count opens them too.
        for (step in 1..4) if (phone.tap("Library")) break else phone.back()
        // The library card's count is tappable and opens the saved pages list.
        assertTrue(phone.show(), phone.tap("Saved pages count: 1"))
        assertTrue(phone.show(), "[Page 3: Enzymes]" in phone.show())
    }

    @Test
    fun askAboutARegionOpensTheChatOnThatPage() {
        val (phone, _) = reader()
        assertTrue(phone.tap("Highlight"))
        assertTrue(phone.drag("Page 2", 0.2f, 0.3f, 0.7f, 0.4f))
        assertTrue(phone.tap("Ask about this"))
        val sheet = phone.show()
        // The sheet names page 2 and shows the crop description once its loading text is gone.
        assertTrue(sheet, "Ask page: 2" in phone.texts() && "Ask crop desc" in sheet && "Ask crop loading" !in sheet)
        // An empty question can't be sent.
        assertTrue(sheet, "[Ask send] (disabled)" in sheet)
        assertTrue(phone.type("Your question", "What happens in this phase?"))
        assertTrue(phone.tap("Ask send"))
        // The chat opens on that page of the document with the question.
        val chat = phone.show()
        // The chat shows the document's chip and the question, and the ask sheet is closed.
        assertTrue(chat, "[x] Cell biology" in chat && "What happens in this phase?" in chat && "Ask page: 2" !in chat)
    }

    @Test
    fun editsArePushedAndOtherDevicesChangesPulledFromTheCursor() {
        val (phone, docId) = reader()
        // Another device's note, already on the server.
        backend.state {
            // Places another device's note row straight into the backend state with cursor
            // "0000000000000001".
            backend.user(email).annotations["other-1"] = org.json.JSONObject().put("id", "other-1").put("document_id", docId).put("page_no", 2)
                .put("kind", "note").put("note", "From my tablet").put("color", "pink").put("client_updated_at", "2030-01-01T00:00:00Z")
                .put("device_id", "tablet").put("stroke_points", "").put("cursor", "0000000000000001")
        }
        assertTrue(phone.tap("Highlight"))
        assertTrue(phone.drag("Page 1", 0.1f, 0.1f, 0.5f, 0.2f))
        // "Viewer save" pushes the local highlight and pulls the tablet's note without waiting for
        // the auto-save delay.
        assertTrue(phone.tap("Viewer save"))
        assertTrue(phone.show(), "Note on page 2: From my tablet (pink)" in phone.texts())
        assertEquals(setOf("highlight", "note"), serverRows(docId).map { it.optString("kind") }.toSet())
        val cursor = phone.activity.getSharedPreferences("selvidor_annotation_sync", 0).getString("cursor", null)
        // The cursor kept in the "selvidor_annotation_sync" preferences is compared as a string.
        // With equal-width zero-padded values, that order matches number order, so it must now be
        // past the tablet row's cursor.
        assertTrue(cursor, cursor != null && cursor > "0000000000000001")
    }
}
