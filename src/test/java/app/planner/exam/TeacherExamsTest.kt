/*
 * Covers the teacher's list of exams. The first test creates an exam from the document "Biology"
 * with 3 questions and two forms, sees it pending and then ready, and opens it. The second seeds
 * three exams, deletes two of them from the list and one from its detail, and checks the backend
 * after each step.
 */
package app.planner.exam

import app.server.LocalBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The teacher's exams: made from a document, listed while they are written, opened and deleted. */
@RunWith(RobolectricTestRunner::class)
class TeacherExamsTest {
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    @Test
    fun examMadeFromADocumentIsListedUntilReadyAndOpens() {
        val t = TeacherPhone(backend)
        t.phone.tap("Exams create button"); t.phone.tap("Biology")
        // Choosing two forms is what gives forms.size 2 at the check below.
        t.phone.type("Number of questions", "3"); t.phone.tap("Exam create forms two")
        t.phone.tap("Exam create submit")
        // The create form must already be closed while the new exam is still pending.
        assertTrue(t.phone.show(), t.has("Status pending") && !t.has("Exam create submit"))
        val exam = t.exams().single()
        assertEquals(listOf(3, 2), listOf(exam.nQuestions, exam.forms.size))
        // The status only turns ready after this wait.
        t.wait(4)
        assertTrue(t.phone.show(), t.has("Status ready"))
        t.phone.tap("Biology")
        val shown = t.phone.show()
        assertTrue(shown, "Exam detail form title: A" in shown && "Exam detail form title: B" in shown)
        // Only the questions of form A are looked for on the screen.
        assertTrue(shown, exam.forms[0].second.all { q -> q.text in shown })
    }

    @Test
    fun selectedExamsAndAnOpenedOneAreDeleted() {
        val t = TeacherPhone(backend) { exam("Midterm"); exam("Final"); exam("Quiz") }
        t.phone.tap("Select Midterm"); t.phone.tap("Select Final")
        t.phone.tap("Exams delete selected"); t.phone.tap("OK")
        // The backend must keep only the unselected exam.
        assertEquals(listOf("Quiz"), t.exams().map { it.title })
        assertFalse(t.phone.show(), t.has("Midterm") || t.has("Final"))
        // Deleting the opened exam returns to the list, which then shows its create button.
        t.phone.tap("Quiz"); t.phone.tap("Delete exam")
        assertTrue(t.exams().isEmpty())
        assertTrue(t.phone.show(), t.has("Exams create button") && !t.has("Quiz"))
        // Back leaves the teacher's exams for the Profile tab they were opened from.
        t.phone.tap("Back")
        assertTrue(t.phone.show(), "Upgrade" in t.phone.texts())
    }
}
