package app.planner.exam

import app.server.Exam
import app.server.LocalBackend
import app.server.Text
import app.start.Phone
import com.selvidor.app.MainActivity
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/** A teacher signed in on the phone, on the teacher's exams (the profile's teacher entry). */
class TeacherPhone(val backend: LocalBackend, seed: TeacherPhone.() -> Unit = {}) {
    val email = "student@example.com"

    init {
        backend.state { backend.user(email).teacher = true }
        backend.addDocument(email, "Biology", "text/plain", (
            "Photosynthesis turns light into chemical energy in the chloroplast. Plants take in carbon dioxide and release oxygen.\u000c" +
                "The mitochondria release energy from glucose during respiration. Cells divide by mitosis to grow and repair tissue."
            ).toByteArray())
        seed()
    }

    val phone = Phone(MainActivity::class.java).apply { tap("Sign in with Google"); tap("Profile"); tap("Upgrade") }

    fun has(text: String) = phone.texts().any { text in it }

    /** Lets [seconds] pass, so the screens' polls run. */
    fun wait(seconds: Int) = repeat(seconds) { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); phone.settle() }

    /** An exam of four questions the server has made; it turns ready (with its papers) at the next look. */
    fun exam(title: String): Exam = backend.state { s ->
        val u = backend.user(email)
        val doc = u.docs.values.first()
        val questions = Text.questions(s, Text.passages(doc), 4, "medium", "en", title.hashCode())
        Exam(s.id("exam"), doc.id, title, "medium", questions.size, 1, 1, doc.pages.size, s.iso()).also { e ->
            e.forms = listOf("A" to questions)
            e.polls = 1
            u.exams[e.id] = e
        }
    }

    fun exams() = backend.state { backend.user(email).exams.values.toList() }
}
