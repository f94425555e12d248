/*
 * Seeds the local backend with one two-page text document, a summary job, a diagram job and a
 * saved quiz, then signs in and opens each of them from the Library tab. The local open helper
 * returns the screen text and goes Back, so every open starts from the same screen.
 */
package app.navigation

import app.server.LocalBackend
import app.server.Quiz
import app.server.Text
import app.start.Phone
import com.selvidor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved summary, diagram or quiz in the library's workspace opens in its own viewer. */
@RunWith(RobolectricTestRunner::class)
class SavedOutputsTest {
    private val email = "student@example.com"
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    @Test
    fun savedOutputsOpenInTheirViewers() {
        // As in the library's page count, the form feed starts a second page, so the summary job's
        // range of 1 to 2 covers both pages and is listed as "Cells (1–2) summary".
        val text = "Cells divide by mitosis into two daughter cells.\n\nThe nucleus holds the chromosomes of the cell.\u000c" +
            "Membranes control what enters and leaves the cell.\n\nRibosomes build proteins from amino acids."
        val doc = backend.addDocument(email, "Cells", "text/plain", text.toByteArray())
        backend.state { s ->
            val u = backend.user(email)
            // Each job one poll before it is ready, so the viewer's first fetch finds its file.
            for ((kind, to) in listOf("summary" to 2, "diagram" to 1)) backend.backend.studio.newJob(u, kind, doc, 1, to, "en").apply { stage = stages.size - 2 }
            // The quiz gets 2 medium questions built from the document's passages. It is stored
            // both in the user's quizzes and as a workspace item titled "Cells quiz", and the
            // library labels that item "Cells quiz quiz".
            val quiz = Quiz(s.id("quiz"), doc.id, "medium", Text.questions(s, Text.passages(doc), 2, "medium", "en", 1))
            u.quizzes[quiz.id] = quiz
            backend.backend.addItem(u, "quiz", "Cells quiz", quiz.id)
        }
        val phone = Phone(MainActivity::class.java)
        assertTrue(phone.tap("Sign in with Google"))
        fun open(title: String): String {
            assertTrue(phone.show(), phone.tap("Library"))
            assertTrue(phone.show(), phone.tap(title))
            // The snapshot is taken before back() runs, so it holds the viewer's screen rather
            // than the library's.
            return phone.show().also { phone.back() }
        }
        val summary = open("Cells (1–2) summary")
        assertTrue(summary, "Page 1 of 1" in summary)
        val diagram = open("Cells (1–1) diagram")
        assertTrue(diagram, "\nDiagram\n" in diagram)
        val quiz = open("Cells quiz quiz")
        // The blank replaces "daughter" in the first sentence of the document, and Submit starts
        // disabled.
        assertTrue(quiz, "Fill in the blank: Cells divide by mitosis into two _ cells." in quiz && "[Submit answers] (disabled)" in quiz)
    }
}
