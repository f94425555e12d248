/*
 * Robolectric tests that drive the planner's review route and its quiz content screen against the
 * local backend, each test through its own PlannerTestHost. A test seeds documents with addText or
 * writes review items straight into the backend state, shows a composable, presses the text it
 * shows and settles, then checks the screen dump and the stored state. Right and wrong answers are
 * picked from the questions the backend stored, not from fixed strings.
 */
package com.selvidor.app.feature.planner

import android.content.Intent
import app.server.ReviewItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ReviewAndQuizTest {
    /**
     * JUnit builds a new instance for each test method, so every test signs in against its own
     * backend.
     */
    private val host = PlannerTestHost()

    @After fun stop() = host.close()

    private fun cells() = host.addText("Cells", "Cells divide by mitosis in the body.", "Membranes hold the cell together tightly.")

    /** Two pages of a document come up for review, as wrong quiz answers put them. */
    private fun dueReviews() {
        val doc = host.addText("Biology", "Mitosis produces two identical daughter cells. Chromosomes condense before division begins.",
            "Ribosomes translate messenger molecules into proteins. Mitochondria release energy from glucose.")
        host.backend.state { s ->
            val u = s.userByEmail(host.email)!!
            // One review item per page, 1 and 2, each stored under its own id in the user's
            // reviews map; the route counts that pair as two due.
            for (page in 1..2) ReviewItem(s.id("rev"), doc.id, page, 0).let { u.reviews[it.id] = it }
        }
    }

    /** Today's due cards; a check with nothing picked does nothing. */
    @Test
    fun reviewSessionStarts() {
        dueReviews()
        val view = host.show { PlannerComponents.PlannerRoute {} }
        assertTrue(view.screen.dump(), "Review due: 2" in view.screen.dump())
        // Nothing is picked yet, so the press must leave the Check button on screen rather than a
        // graded result.
        view.press("Check")
        host.settle()
        assertTrue(view.screen.dump(), "[Check]" in view.screen.dump())
    }

    /** An answer comes back graded, with when the card returns: a wrong one tomorrow, not at once. */
    @Test
    fun reviewAnswerIsGraded() {
        dueReviews()
        val view = host.show { PlannerComponents.PlannerRoute {} }
        val item = host.backend.state { s -> s.userByEmail(host.email)!!.reviews.values.first { it.question != null } }
        view.press(item.question!!.options[item.question!!.answerIndex!!])
        view.press("Check")
        host.settle()
        assertTrue(view.screen.dump(), "Correct, back in 2 days" in view.screen.dump())
        assertEquals(2, host.backend.state { item.box })
        view.press("Next")
        host.settle()
        assertTrue(view.screen.dump(), "Review due: 2" in view.screen.dump())
        val next = host.backend.state { s -> s.userByEmail(host.email)!!.reviews.values.first { it.question != null } }
        // (answerIndex + 1) % size presses the option after the right one and wraps around: with
        // four options and answer 3 it presses option 0, so the answer is wrong whenever there are
        // at least two options.
        view.press(next.question!!.options[(next.question!!.answerIndex!! + 1) % next.question!!.options.size])
        view.press("Check")
        host.settle()
        assertTrue(view.screen.dump(), "Wrong, back in 1 days" in view.screen.dump())
        // A wrong answer puts the card back in box 1 with its due time after the backend's now, so
        // it is not due again at once.
        assertTrue(host.backend.state { next.box == 1 && next.dueAt.isAfter(host.backend.now()) })
    }

    /** Questions made from the document's text; all answered before submitting; graded from the answers. */
    @Test
    fun generateAnswerAndGrade() {
        val doc = cells()
        val view = host.show { PlannerComposables.contentScreen(0, 12, null, doc.id, null, null) {} }
        host.settle()
        val quiz = host.backend.state { s -> s.userByEmail(host.email)!!.quizzes.values.single() }
        assertTrue(view.screen.dump(), "[ ] 1. ${quiz.questions.first().options.first()}" in view.screen.dump())
        // Submit stays disabled until every question has an answer.
        assertTrue(view.screen.dump(), "[Submit answers] (disabled)" in view.screen.dump())
        quiz.questions.forEachIndexed { i, q -> view.press("${i + 1}. ${q.options[q.answerIndex!!]}") }
        host.settle()
        view.press("Submit answers")
        host.settle()
        assertTrue(view.screen.dump(), "${quiz.questions.size} / ${quiz.questions.size}" in view.screen.dump())
    }

    /** A quiz opened by id; its score shared as an image through the system share sheet. */
    @Test
    fun openByIdAndShare() {
        val doc = cells()
        // Shown only so that a quiz exists; the next show replaces this view through
        // setContentView.
        host.show { PlannerComposables.contentScreen(0, 12, null, doc.id, null, null) {} }
        val quiz = host.backend.state { s -> s.userByEmail(host.email)!!.quizzes.values.single() }
        val view = host.show { PlannerComposables.contentScreen(6, 10, null, "", quiz.id, null) {} }
        assertTrue(view.screen.dump(), "[ ] 1. ${quiz.questions.first().options.first()}" in view.screen.dump())
        quiz.questions.forEachIndexed { i, q -> view.press("${i + 1}. ${q.options[(q.answerIndex!! + 1) % q.options.size]}") }
        host.settle()
        view.press("Submit answers")
        host.settle()
        assertTrue(view.screen.dump(), "0 / ${quiz.questions.size}" in view.screen.dump())
        view.press("Share score")
        var chooser: Intent? = null
        // The share image is made off the main thread, so this waits until Robolectric records a
        // started activity; nextStartedActivity also takes that intent off the record.
        host.settleUntil { chooser = shadowOf(host.activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent carries the
        // image's MIME type.
        assertEquals("image/png", (chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.type)
    }
}
