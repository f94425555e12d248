package com.selvidor.app.feature.planner

import androidx.lifecycle.ViewModelProvider
import app.locale.LocaleManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionScreenTest {
    private val host = PlannerTestHost()
    private val calls = mutableListOf<String>()

    @After fun stop() = host.close()

    /** Today's session of a one-day plan, opened as destination 15 opens it. */
    private fun open(): Pair<String, androidx.compose.ui.platform.ComposeView> {
        val planId = host.plan(days = 1)
        val sessionId = host.backend.state { s -> s.userByEmail(host.email)!!.plans[planId]!!.sessions.first().id }
        val range = { name: String -> { doc: String, from: Any?, to: Any? -> calls += "$name $doc $from-$to" } }
        val view = host.show {
            LocaleManager.sessionScreen(sessionId, { calls += "quiz $it" }, { calls += "review" }, range("read"), range("summary"),
                range("diagram"), range("chat"), { calls += "ask $it" }, { calls += "plan $it" }, { calls += "back" })
        }
        return sessionId to view
    }

    private fun vm(sessionId: String) = ViewModelProvider.create(host.activity)["session:$sessionId", SessionPlannerViewModel::class]

    /** The day's blocks with their pages and minutes. */
    @Test
    fun opensTodaysSession() {
        val (_, view) = open()
        val dump = view.screen.dump()
        assertTrue(dump, "1\n" in dump && "Cells" in dump && "2\n" in dump && "Atoms" in dump && "Day pages: 1, 2" in dump && "Block minutes with break: 15, 5" in dump)
    }

    /** A block's Pomodoro runs, pauses and resumes; done records a block. */
    @Test
    fun pomodoroRuns() {
        val (_, view) = open()
        // The last block's start (taps pick the last match), then the first block is recorded as done.
        view.press("Block start")
        host.settle()
        assertTrue(view.screen.dump(), "Focus" in view.screen.dump() && "Time left: 1" in view.screen.dump())
        view.press("Pause timer")
        host.settle()
        view.press("Resume timer")
        host.settle()
        assertTrue(view.screen.dump(), "Pause timer" in view.screen.dump())
        view.press("Block done")
        host.settle()
        val blocks = host.backend.state { s -> s.userByEmail(host.email)!!.plans.values.single().sessions.single().blocks.map { it.completedAt != null } }
        assertEquals(listOf(true, false), blocks)
        assertTrue(view.screen.dump(), "Block done" !in view.screen.dump() && "Focus" in view.screen.dump())
    }

    /** Finishing the day records it, then its quiz is readied and opened. */
    @Test
    fun finishDayThenQuiz() {
        val (sessionId, view) = open()
        view.press("Finish day")
        host.settle()
        assertTrue(view.screen.dump(), "Done blocks recorded: 2" in view.screen.dump())
        assertTrue(host.backend.state { s -> s.userByEmail(host.email)!!.plans.values.single().sessions.single().completedAt != null })
        view.press("Done take quiz")
        host.settle()
        val quizId = host.backend.state { s -> s.userByEmail(host.email)!!.plans.values.single().sessions.single { it.id == sessionId }.quizId }
        assertEquals(listOf("quiz $quizId"), calls)
    }

    /** When the focus phase ends the break prompt shows; taking the break dismisses it on the server. */
    @Test
    fun breakPromptInTheRest() {
        val (sessionId, view) = open()
        // The second block (no break) is recorded as done, so the first (with its break) is the one started.
        view.press("Block done")
        host.settle()
        view.press("Block start")
        host.settle(5)
        // The focus phase runs out (its end moved to now); the timer loop enters the rest window.
        vm(sessionId).updateBlocks { it.copy(endsAtMs = System.currentTimeMillis() - 1) }
        host.settle()
        assertTrue(view.screen.dump(), "Break" in view.screen.dump() && "Take the break" in view.screen.dump())
        view.press("Take the break")
        host.settle()
        assertEquals(1, host.backend.state { s -> s.userByEmail(host.email)!!.dismissedEvents.size })
    }

    /** Break prompts off and on again. */
    @Test
    fun breakPromptSwitch() {
        val (_, view) = open()
        view.press("Switch")
        host.settle()
        assertTrue(host.backend.state { s -> s.userByEmail(host.email)!!.breaksOptOut })
        view.press("Switch")
        host.settle()
        assertTrue(!host.backend.state { s -> s.userByEmail(host.email)!!.breaksOptOut })
        assertTrue(view.screen.dump(), "[x] Switch" in view.screen.dump())
    }

    /** A block's study actions carry its document and pages. */
    @Test
    fun studyActions() {
        val (_, view) = open()
        view.press("Read")
        view.press("Diagram")
        val doc = host.backend.state { s -> s.userByEmail(host.email)!!.plans.values.single().sessions.single().blocks.last().docId }
        assertEquals(listOf("read $doc 1-2", "diagram $doc 1-2"), calls.take(2))
    }
}
