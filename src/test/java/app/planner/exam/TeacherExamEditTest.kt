/*
 * Tests one exam's detail screen. opened() seeds "Midterm", opens its detail and returns the
 * backend's Exam, so each test can check what the screen did against server state read through
 * backend.state. The tests edit a question, customise the paper header and preview it, and
 * download the student and teacher papers as PDF and Word files.
 */
package app.planner.exam

import android.app.DownloadManager
import android.content.Context
import app.server.LocalBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** One exam's detail: its questions and paper header edited, a preview, the papers (PDF and Word) downloaded. */
@RunWith(RobolectricTestRunner::class)
class TeacherExamEditTest {
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    private fun opened(): Pair<TeacherPhone, app.server.Exam> {
        lateinit var exam: app.server.Exam
        val t = TeacherPhone(backend) { exam = exam("Midterm") }
        t.phone.tap("Midterm")
        return t to exam
    }

    @Test
    fun editedQuestionIsKeptUntilSubmitted() {
        val (t, exam) = opened()
        t.phone.tap("Exam edit question 1")
        t.phone.type("Question text", "What does the chloroplast make?")
        t.phone.tap("Save")
        // After Save the edit is shown but marked as unsaved; the backend is checked only after
        // submitting.
        assertTrue(t.phone.show(), t.has("Exam unsaved changes") && t.has("1. What does the chloroplast make?"))
        t.phone.tap("Exam submit changes")
        assertTrue(t.phone.show(), !t.has("Exam unsaved changes"))
        assertEquals("What does the chloroplast make?", backend.state { exam.forms[0].second[0].text })
    }

    @Test
    fun customisedHeaderIsSavedAndPreviewed() {
        val (t, exam) = opened()
        t.phone.tap("Exam customize paper")
        t.phone.type("Exam title", "Final exam"); t.phone.type("Exam duration", "90"); t.phone.type("Exam course", "Biology 101")
        t.phone.tap("Exam save")
        assertEquals("Final exam", backend.state { exam.title })
        // meta is a JSONObject, and optInt and optString give 0 and "" for a missing key, so a
        // field that was not saved fails against 90 and "Biology 101".
        assertEquals(90 to "Biology 101", backend.state { exam.meta.optInt("duration_minutes") to exam.meta.optString("course") })
        assertTrue(t.phone.show(), t.has("Final exam"))
        t.phone.tap("Exam preview")
        // Previewing creates a second exam on the backend. single requires exactly one exam other
        // than the original, and that exam carries the saved course.
        val preview = t.exams().single { it.id != exam.id }
        assertTrue(t.phone.show(), t.has("Preview exam made: ${preview.id}"))
        assertEquals("Biology 101", preview.meta.optString("course"))
    }

    @Test
    fun studentAndTeacherPapersDownload() {
        val (t, _) = opened()
        t.phone.tap("Exam detail student paper")
        assertTrue(t.phone.show(), t.has("Download started"))
        // This tap and the two after it are not asserted; the request list below checks all four
        // downloads.
        t.phone.tap("Exam detail teacher paper")
        t.phone.tap("Exam student docx")
        t.phone.tap("Exam teacher docx")
        val dm = shadowOf(t.phone.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Each request queued with the shadowed DownloadManager, in order of request id, is mapped
        // to its destination file, and that destination must be a file path.
        val files = (0 until dm.requestCount).map { File(shadowOf(dm.getRequest(it.toLong())).destination.path!!) }
        assertEquals(listOf("Midterm - student.pdf", "Midterm - teacher.pdf", "Midterm - student.docx", "Midterm - teacher.docx"), files.map { it.name })
        // PDF files begin with "%PDF", and .docx files are ZIP archives that begin with "PK".
        // decodeToString throws if a file is shorter than the range it reads.
        assertTrue(files.take(2).all { it.readBytes().decodeToString(0, 4) == "%PDF" })
        assertTrue(files.drop(2).all { it.readBytes().decodeToString(0, 2) == "PK" })
    }
}
