package com.selvidor.app.feature.chat

import androidx.compose.ui.platform.ComposeView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The document chat's jobs, on the chat destination against the local backend. */
@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private val host = ChatTestHost()
    private val cells = host.addText("Cells", "Mitochondria make energy for the cell.\n\nEnergy is stored as `ATP` and written \$E = mc^2\$.", "Ribosomes build proteins from amino acids.")
    private val rivers = host.addText("Rivers", "Rivers carry water to the sea.\n\nThe Nile is the longest river in Africa.")

    @After fun stop() = host.close()

    private fun ComposeView.ask(question: String) {
        assertTrue(screen.type("Composer placeholder", question))
        host.settle(2)
        press("Composer send")
        host.settle(seconds = 5)
    }

    private val ComposeView.text get() = screen.dump()

    /** The question streams a cited reply (heading, list, inline code and maths as text), with suggestions; a blank question is not sent. */
    @Test
    fun sendStreamsACitedReply() {
        val view = host.open(docId = cells)
        view.ask("How is energy stored?")
        val t = view.text
        assertTrue(t, "How is energy stored?" in t && "هذا ما تقوله المستندات" in t)
        assertTrue(t, "• " in t && "ATP" in t && "E = mc^2" in t && "[Citation page para: 1, 1]" in t)
        assertTrue(t, t.lines().any { it.startsWith("[ماذا يقول النص عن") })
        view.screen.type("Composer placeholder", "   ")
        host.settle(2)
        assertTrue(view.text, "[Composer send] (disabled)" in view.text)
    }

    /** Documents are chosen in the picker (sending with none is refused), and the reply uses them. */
    @Test
    fun pickDocuments() {
        val view = host.open()
        view.ask("Which river is longest?")
        assertTrue(view.text, "Error select document first" in view.text)
        view.press("Picker title")
        host.settle(2)
        view.press("Cells")
        view.press("Rivers")
        host.settle(2)
        view.screen.dismissDialog()
        host.settle(2)
        assertTrue(view.text, "[x] Cells" in view.text && "[x] Rivers" in view.text)
        view.ask("Which river is longest?")
        assertTrue(view.text, "The Nile is the longest river in Africa." in view.text)
    }

    /**
     * The scope sheet checks the pages against the document (an order mistake, a page past its
     * two pages), then the chat answers from page 2 only; tapping the pages chip clears the scope,
     * and the chat asks the whole document again.
     */
    @Test
    fun pageScope() {
        val view = host.open(docId = cells)
        fun tap(words: String) { view.press(words); host.settle(1) }
        tap("Scope mode whole title")
        tap("Scope mode range title")
        assertTrue(view.screen.type("Scope page field label from", "2") && view.screen.type("Scope page field label to", "1"))
        tap("Scope button start")
        assertTrue(view.text, "Scope range order" in view.text)
        tap("Scope mode single title")
        assertTrue(view.screen.type("Scope page field label single", "3"))
        tap("Scope button start")
        assertTrue(view.text, view.text.lines().any { it.trim() == "Scope doc pages only: 2" })
        view.screen.type("Scope page field label single", "2")
        tap("Scope button start")
        assertTrue(view.text, "Scope doc pages only: 2–2" in view.text)
        view.ask("What do ribosomes and mitochondria make?")
        assertTrue(view.text, "Ribosomes build proteins" in view.text && "Mitochondria make" !in view.text)
        view.press("Scope doc pages only: 2–2")
        host.settle(2)
        assertFalse(view.text, "Scope doc pages only" in view.text)
        view.ask("What do mitochondria make?")
        assertTrue(view.text, "Mitochondria make" in view.text)
    }

    /** History lists the chat (empty before any), and opening it restores its turns and documents. */
    @Test
    fun historyResumesASession() {
        val view = host.open(docId = rivers)
        view.press("Header history")
        host.settle(2)
        assertTrue(view.text, "History empty" in view.text)
        view.screen.dismissDialog()
        view.ask("Where do rivers go?")
        view.press("Header new chat")
        host.settle(2)
        assertFalse(view.text, "Where do rivers go?" in view.text)
        view.press("Header history")
        host.settle(2)
        view.press("Where do rivers go?")
        host.settle(3)
        assertTrue(view.text, "Where do rivers go?" in view.text && "Rivers carry water to the sea." in view.text && "[x] Rivers" in view.text)
    }

    /** The banner is dismissed; stop keeps the reply as it stands; new chat empties the chat. */
    @Test
    fun newChatStopAndBanner() {
        val view = host.open()
        view.ask("Anything?")
        view.press("Close")
        host.settle(2)
        assertFalse(view.text, "Error select document first" in view.text)
        view.press("Picker title")
        host.settle(2)
        view.press("Cells")
        view.screen.dismissDialog()
        host.settle(2)
        DroppingProxy(host.backend.url, slow = true).use {
            view.ask("What makes energy?")
            view.press("Composer stop")
            host.settle(rounds = 60, seconds = 3)
        }
        assertTrue(view.text, "What makes energy?" in view.text && "[Composer send]" in view.text && "Mitochondria" !in view.text)
        view.press("Header new chat")
        host.settle(2)
        assertFalse(view.text, "What makes energy?" in view.text || "[x] Cells" in view.text)
    }

    /** A reply whose connection drops is recovered from the saved session. */
    @Test
    fun recoversAnInterruptedReply() {
        val view = host.open(docId = rivers)
        view.ask("Where do rivers go?")
        DroppingProxy(host.backend.url).use {
            view.ask("Which river is longest?")
        }
        host.settle(seconds = 5)
        assertTrue(view.text, "The Nile is the longest river in Africa." in view.text && "Error stream" !in view.text)
    }

    /** The answer language toggles to English, is kept, and the reply comes in English. */
    @Test
    fun answerLanguage() {
        val view = host.open(docId = rivers)
        view.press("ع")
        host.settle(2)
        assertTrue(view.text, "[EN]" in view.text)
        val prefs = host.activity.getSharedPreferences("selvidor_output_lang_prefs", 0)
        assertEquals("en", prefs.getString("out_lang_chat", null))
        view.ask("Where do rivers go?")
        assertTrue(view.text, "Here is what the documents say" in view.text)
    }
}
