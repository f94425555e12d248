package app.library.ui

import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library tab as a signed-in student opens it from the start: documents and uploads against the local backend. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val email = "student@example.com"
    private lateinit var backend: LocalBackend

    @get:Rule
    val files = TemporaryFolder()

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun stop() = backend.stop()

    private fun library(): Phone<MainActivity> {
        val phone = Phone(MainActivity::class.java)
        assertTrue(phone.tap("Sign in with Google"))
        assertTrue(phone.tap("Library"))
        return phone
    }

    /** A Word file of [paragraphs], as a user would pick it. */
    private fun docx(name: String, vararg paragraphs: String): File = files.newFile(name).apply {
        ZipOutputStream(outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("word/document.xml"))
            zip.write(paragraphs.joinToString("", "<w:document><w:body>", "</w:body></w:document>") { "<w:p><w:r><w:t>$it</w:t></w:r></w:p>" }.toByteArray())
        }
    }

    /** A PowerPoint file with one slide per text. */
    private fun pptx(name: String, vararg slides: String): File = files.newFile(name).apply {
        ZipOutputStream(outputStream()).use { zip ->
            slides.forEachIndexed { i, text ->
                zip.putNextEntry(ZipEntry("ppt/slides/slide${i + 1}.xml"))
                zip.write("<p:sld><p:txBody><a:p><a:r><a:t>$text</a:t></a:r></a:p></p:txBody></p:sld>".toByteArray())
            }
        }
    }

    private fun titles() = backend.documents(email).map { it.title }.sorted()

    /** A document's card as the library shows it: title, pages ([pages] a pattern), date · size, state. */
    private fun card(title: String, pages: String, state: String) =
        Regex("""\[${Regex.escape(title)} Action header pages: $pages \S+ · [\d.]+ K?B $state]""")

    /** Waits (by the wall clock) until [done] holds for what the phone shows. */
    private fun Phone<MainActivity>.until(seconds: Int, done: (String) -> Boolean): Boolean {
        repeat(seconds * 2) { if (done(show())) return true; Thread.sleep(500); settle(600) }
        return done(show())
    }

    /** The documents with their state; one still processing is watched until it is ready. */
    @Test
    fun listAndWatchProcessing() {
        backend.addDocument(email, "Cells", "text/plain", "Cells divide.\u000cMembranes hold.".toByteArray())
        val atoms = backend.addDocument(email, "Atoms", "text/plain", "Atoms have a nucleus.".toByteArray())
        backend.state { atoms.status = "processing" }
        val phone = library()
        assertTrue(phone.show(), card("Cells", "2", "ready") in phone.show())
        assertTrue(phone.show(), card("Atoms", "1", "processing") in phone.show())
        backend.state { atoms.status = "ready" }
        assertTrue(phone.show(), phone.until(15) { card("Atoms", "1", "ready") in it })
    }

    /** Picked Word and PowerPoint files are uploaded, listed while processing, then ready; a plain-text file is refused before anything is sent. */
    @Test
    fun uploadPickedFiles() {
        val phone = library()
        assertTrue(phone.tap("Upload button idle"))
        assertTrue(phone.pick(files.newFile("notes.txt").apply { writeText("Notes") }))
        assertTrue(phone.show(), "Upload error unsupported" in phone.texts())
        assertEquals(emptyList<String>(), titles())
        for (file in listOf(docx("cells.docx", "Cells divide by mitosis."), pptx("atoms.pptx", "Atoms have a nucleus.", "Electrons circle it."))) {
            assertTrue(phone.tap("Upload button idle"))
            assertTrue(phone.pick(file))
        }
        assertEquals(listOf("atoms.pptx", "cells.docx"), titles())
        assertTrue(phone.show(), Regex("""\[atoms.pptx \S+ · [\d.]+ K?B processing]""") in phone.show())
        assertTrue(phone.show(), phone.until(15) { card("cells.docx", "1", "ready") in it && card("atoms.pptx", "2", "ready") in it })
    }

    /**
     * On a full free plan: with its last document slot taken here, the next file is stopped
     * before it is sent (documents cap) and the upgrade opens the plans; a file the server refuses
     * for the quota gets the quota message and is not handed to the background worker.
     */
    @Test
    fun fullPlanStopsTheNextUpload() {
        repeat(4) { backend.addDocument(email, "Notes $it", "text/plain", "Notes $it.".toByteArray()) }
        val phone = library()
        for (file in listOf(docx("cells.docx", "Cells divide by mitosis."), docx("atoms.docx", "Atoms have a nucleus."))) {
            assertTrue(phone.tap("Upload button idle"))
            assertTrue(phone.pick(file))
        }
        assertEquals(5, titles().size)
        assertTrue(phone.show(), "Docs body: 5, 5" in phone.texts() && "[Action other]" in phone.show())
        assertTrue(phone.show(), phone.tap("Action upgrade: Basic, 300"))
        assertTrue(phone.show(), "Choose plan" in phone.texts())
        val file = app.planner.model.FileBlob("atoms.txt", "text/plain", 6, "a1", "Atoms.".toByteArray())
        val refused = kotlinx.coroutines.runBlocking { app.api.DocumentSyncRepository(app.api.SelviDorApi()).uploadFileDefault(file) }.exceptionOrNull()
        assertEquals("Error quota exceeded", WorkspaceCallback(8, Unit)(refused))
        assertFalse(app.content.ContentScreens.isRetryableCode((refused as app.api.AuthApiException).errorCode))
    }

    /** An upload cut off by the network is handed to the background worker, which retries and finishes it. */
    @Test
    fun uploadFinishesInTheBackground() {
        val phone = library()
        val server = System.getProperty(LocalBackend.PROPERTY)
        // The backend is unreachable: nothing answers on this port.
        System.setProperty(LocalBackend.PROPERTY, "http://127.0.0.1:9")
        assertTrue(phone.tap("Upload button idle"))
        assertTrue(phone.pick(docx("cells.docx", "Cells divide by mitosis.")))
        assertEquals(emptyList<String>(), titles())
        System.setProperty(LocalBackend.PROPERTY, server)
        // The worker's first try failed too; its retry (after WorkManager's 30 s back-off) succeeds.
        assertTrue(phone.show(), phone.until(60) { "Uploaded: cells.docx" in it && card("cells.docx", "1", "ready") in it })
        assertEquals(listOf("cells.docx"), titles())
    }

    /** A PDF over the plan's page cap is stopped by the preflight, which offers the split; the parts are within the cap. */
    @Test
    fun splitOversizedDocument() {
        val phone = library()
        val big = files.newFile("big.pdf").apply { writeBytes(app.server.Text.pdf("Cells", listOf("Cells" to List(3300) { "Cells divide, line $it." }))) }
        assertTrue(phone.tap("Upload button idle"))
        assertTrue(phone.pick(big))
        assertTrue(phone.show(), "Pages title" in phone.texts())
        assertEquals(emptyList<String>(), titles())
        assertTrue(phone.tap("Action split: 2"))
        assertTrue(phone.show(), phone.until(15) { "Blocked badge" in it })
        assertTrue(phone.tap("Split action"))
        assertTrue(phone.show(), "Split started" in phone.texts())
        assertTrue(phone.show(), card("big.pdf (1)", "\\d+", "ready") in phone.show())
        assertTrue(phone.show(), card("big.pdf (2)", "\\d+", "ready") in phone.show())
        assertFalse(phone.show(), "Blocked badge" in phone.texts())
    }

    /** A document the server rejected for too many pages offers the split on its card, which splits it. */
    @Test
    fun splitRejectedDocument() {
        val cells = backend.addDocument(email, "Cells", "text/plain", "Cells divide.\u000cMembranes hold.".toByteArray())
        backend.state { cells.failReason = "too_many_pages" }
        val phone = library()
        assertTrue(phone.show(), phone.tap("Split action"))
        assertTrue(phone.show(), "Split started" in phone.texts())
        assertTrue(phone.show(), card("Cells (1)", "1", "ready") in phone.show() && card("Cells (2)", "1", "ready") in phone.show())
    }

    /** From the home list to a document's page and its reader. */
    private fun read(title: String): Phone<MainActivity> {
        val phone = Phone(MainActivity::class.java)
        assertTrue(phone.tap("Sign in with Google"))
        assertTrue(phone.show(), phone.tap(title))
        assertTrue(phone.show(), phone.tap("Read"))
        return phone
    }

    /** A Word document is not shown in the app: the reader hands its file to another app. */
    @Test
    fun openInAnotherApp() {
        val bytes = docx("cells.docx", "Cells divide by mitosis.").readBytes()
        backend.addDocument(email, "cells.docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", bytes)
        val phone = read("cells.docx")
        // The reader first opens the file as a book (reload) and can't; its retry (openDocument) sees the type.
        assertTrue(phone.show(), "Error open" in phone.texts() && phone.tap("Viewer error retry"))
        assertTrue(phone.show(), phone.tap("Open in another app"))
        val view = org.robolectric.Shadows.shadowOf(phone.activity.application).nextStartedActivity
        assertEquals(android.content.Intent.ACTION_VIEW, view.action)
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", view.type)
        assertTrue(bytes.contentEquals(phone.activity.contentResolver.openInputStream(view.data!!)!!.use { it.readBytes() }))
    }

    /** A PDF is downloaded into the app's cache and opened page by page. */
    @Test
    fun downloadThePdf() {
        val bytes = app.server.Text.pdf("Cells", listOf("Mitosis" to listOf("Cells divide by mitosis."), "Membranes" to listOf("Membranes hold the cell.")))
        backend.addDocument(email, "Cells", "application/pdf", bytes)
        backend.addDocument(email, "Atoms", "application/pdf", app.server.Text.pdf("Atoms", listOf("Nucleus" to listOf("Atoms have a nucleus."))))
        val phone = read("Cells")
        assertTrue(phone.show(), "Page 1" in phone.show())
        val cached = File(phone.activity.cacheDir, "documents").listFiles().orEmpty()
        assertEquals(1, cached.size)
        assertTrue(bytes.contentEquals(cached.single().readBytes()))
    }
}
