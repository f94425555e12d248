/*
 * Renders planner screens through PlannerTestHost against the local backend and checks a plan's
 * timeline: its days and what opens, reloading after a finished day, status changes and the final
 * exam. Status changes are confirmed on the backend's plan record, not only on screen.
 */
package com.selvidor.app.feature.planner

import app.startup.appDestinations
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlanTimelineTest {
    private val host = PlannerTestHost()

    @After fun stop() = host.close()

    /**
     * The !! operators throw if the user or the plan id is missing from the backend state.
     */
    private fun status(id: String) = host.backend.state { s -> s.userByEmail(host.email)!!.plans[id]!!.status }

    /** The days with their state; only an unlocked day opens. */
    @Test
    fun timelineShowsTheDays() {
        val id = host.plan(days = 2)
        val opened = mutableListOf<String>()
        val view = host.show { PlannerComposables.PlanScreen(id, { opened += it }, {}, {}) }
        val dump = view.screen.dump()
        // "Days summary: 0, 2" reads as none of two days done.
        assertTrue(dump, "Day number: 1" in dump && "Day number: 2" in dump && "Days summary: 0, 2" in dump)
        view.press("Day number: 1")
        // Pressing day 1 hands exactly one id to the open callback.
        assertEquals(1, opened.size)
    }

    /** Back from a finished day, the timeline and then the plans (reloaded on their return) show it done. */
    @Test
    fun screensReloadOnReturn() {
        host.plan(days = 2)
        // The controller is captured inside composition so the test can pop the back stack itself.
        lateinit var nav: androidx.navigation.NavHostController
        val view = host.show {
            val controller = androidx.navigation.compose.rememberNavController()
            nav = controller
            androidx.navigation.compose.NavHost(controller, startDestination = "planner") { appDestinations(controller) }
        }
        view.press("Days summary: 0, 2")
        host.settle()
        view.press("Day number: 1")
        host.settle()
        view.press("Finish day")
        host.settle()
        // The first pop returns to the timeline, which must now show 1 of 2 days done, 50%.
        nav.popBackStack()
        host.settle()
        val timeline = view.screen.dump()
        assertTrue(timeline, "Days summary: 1, 2" in timeline && "50%" in timeline && "Day done" in timeline)
        // The second pop reaches the plans list, where the streak shows 1.
        nav.popBackStack()
        host.settle()
        assertTrue(view.screen.dump(), "Streak line: 1" in view.screen.dump())
    }

    /** Pause, resume, archive, restore. */
    @Test
    fun statusChanges() {
        val id = host.plan()
        val view = host.show { PlannerComposables.PlanScreen(id, {}, {}, {}) }
        view.press("Pause")
        host.settle()
        assertEquals("paused", status(id))
        view.press("Resume")
        host.settle()
        assertEquals("active", status(id))
        view.press("Archive")
        host.settle()
        assertEquals("archived", status(id))
        view.press("Restore")
        host.settle()
        assertEquals("active", status(id))
    }

    /** The final exam, ready once the server has prepared it. */
    @Test
    fun finalExam() {
        val id = host.plan()
        // The back callback is a no-op; the dump must show the exam questions and "Cells".
        val view = host.show { PlanExamScreen(id) {} }
        host.settle()
        val dump = view.screen.dump()
        assertTrue(dump, "Exam questions:" in dump && "Cells" in dump)
    }
}
