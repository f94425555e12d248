package com.selvidor.app.feature.planner

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlannerHomeTest {
    private val host = PlannerTestHost()

    @After fun stop() = host.close()

    /** J1–J3, J6: the new plan is made from the materials and days given; the list shows it, then not. */
    @Test
    fun createListAndDeleteAPlan() {
        host.addText("Cells", "Cells divide by mitosis.", "Membranes hold the cell.", "Ribosomes make proteins.", "Mitochondria make energy.")
        host.addText("Atoms", "Atoms have a nucleus.", "Electrons orbit the nucleus.")
        val opened = mutableListOf<String>()
        val view = host.show { PlannerComposables.PlannerRoute({ opened += it }, {}, {}) }
        assertTrue(view.screen.dump(), "Empty title" in view.screen.dump())
        view.press("New plan")
        host.settle(60)
        // Nothing picked yet: the plan can't be made.
        assertTrue(view.screen.dump(), "[Create plan] (disabled)" in view.screen.dump())
        view.press("Cells")
        view.press("Atoms")
        // Letters are dropped from the day count.
        view.screen.type("Days", "x3")
        // The pickers' last step-up moves the hour the days unlock at from 0 to 1.
        view.press("+")
        host.settle()
        view.press("Create plan")
        host.settle(40)
        val plans = host.backend.state { s -> s.userByEmail(host.email)!!.plans.values.toList() }
        assertEquals(1, plans.size)
        assertEquals(3, plans.single().sessions.size)
        assertEquals(1, plans.single().unlockHour)
        val dump = view.screen.dump()
        assertTrue(dump, "Cells" in dump && "Days summary: 0, 3" in dump && "Streak line: 0" in dump)
        view.press("Days summary: 0, 3")
        assertEquals(listOf(plans.single().id), opened)
        view.press("Delete plan")
        host.settle(40)
        assertTrue(view.screen.dump(), "Empty title" in view.screen.dump())
    }
}
