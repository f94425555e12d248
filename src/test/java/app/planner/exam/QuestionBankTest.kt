/*
 * Covers the teacher's question bank. bank() seeds an exam called "Midterm" through TeacherPhone's
 * setup lambda, saves its questions from the exam's detail, moves to the bank tab and returns the
 * first form's question texts. The tests then compare the bank's screen against the bank that
 * bankTexts reads through backend.state.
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

/** The question bank: an exam's questions saved to it, searched, deleted, and made into a new exam. */
@RunWith(RobolectricTestRunner::class)
class QuestionBankTest {
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    /** The exam's questions, saved to the bank from its detail; the phone is back on the bank tab. */
    private fun bank(): Pair<TeacherPhone, List<String>> {
        lateinit var exam: app.server.Exam
        val t = TeacherPhone(backend) { exam = exam("Midterm") }
        t.phone.tap("Midterm"); t.phone.tap("Exam detail save to bank")
        assertTrue(t.phone.show(), t.has("Saved to the question bank"))
        t.phone.tap("Back"); t.phone.tap("Question bank")
        // Each form is a pair whose second part holds its questions, and only the first form's
        // questions are expected in the bank, in the same order.
        return t to exam.forms[0].second.map { it.text }
    }

    private fun TeacherPhone.bankTexts() = backend.state { backend.user(email).bank.values.map { it.question.text } }

    @Test
    fun savedQuestionsAreSearchedAndDeleted() {
        val (t, texts) = bank()
        assertEquals(texts, t.bankTexts())
        assertTrue(t.phone.show(), texts.all { t.has(it) } && t.has("Bank question source: Midterm"))
        // Takes the first word of the first question that is longer than 5 characters once . , :
        // are trimmed and that appears in no other question. found is therefore just texts[0], and
        // first throws if no word qualifies.
        val word = texts[0].split(" ").map { it.trim('.', ',', ':') }.first { w -> w.length > 5 && texts.drop(1).none { w in it } }
        t.phone.type("Bank search hint", word)
        val found = texts.filter { word in it }
        // The filter must show every match and hide every other question.
        assertTrue(t.phone.show(), found.isNotEmpty() && found.all { t.has(it) } && (texts - found.toSet()).none { t.has(it) })
        t.phone.tap("Bank delete " + found[0])
        assertFalse(found[0] in t.bankTexts())
        // Clearing the search brings back every remaining question, so rest[0] and rest[1] can be
        // selected.
        t.phone.type("Bank search hint", "")
        val rest = t.bankTexts()
        t.phone.tap("Select " + rest[0]); t.phone.tap("Select " + rest[1])
        t.phone.tap("Bank delete selected"); t.phone.tap("OK")
        // Deleting the two selected questions after the OK confirmation must leave the rest in
        // their original order.
        assertEquals(rest.drop(2), t.bankTexts())
        assertFalse(t.phone.show(), t.has(rest[0]))
    }

    @Test
    fun selectedQuestionsMakeANewExam() {
        val (t, texts) = bank()
        // The exam needs at least four questions for texts[3] to exist.
        t.phone.tap("Select " + texts[1]); t.phone.tap("Select " + texts[3])
        t.phone.tap("Compose button")
        t.phone.type("Compose dialog hint", "Revision quiz"); t.phone.tap("Compose confirm")
        val made = t.exams().single { it.title == "Revision quiz" }
        // The new exam has a single form holding exactly the two selected questions, in bank
        // order.
        assertEquals(listOf(texts[1], texts[3]), made.forms.single().second.map { it.text })
        val shown = t.phone.show()
        assertTrue(shown, "Revision quiz" in shown && "1. ${texts[1]}" in shown && "2. ${texts[3]}" in shown)
    }
}
