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

    /** The new plan is made from the materials, page range and days given; it opens, the list shows it, then not. */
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
        host.settle()
        // Cells from its second page on; letters are dropped.
        assertTrue(view.screen.type("Range from", "x2"))
        view.press("Atoms")
        // Three days by hand, then the more options' last step-up moves the unlock hour from 0 to 1.
        repeat(2) { view.press("+"); host.settle() }
        view.press("More options")
        host.settle()
        view.press("+")
        host.settle()
        view.press("Create plan")
        host.settle(40)
        val plans = host.backend.state { s -> s.userByEmail(host.email)!!.plans.values.toList() }
        assertEquals(1, plans.size)
        assertEquals(3, plans.single().sessions.size)
        assertEquals(1, plans.single().unlockHour)
        assertEquals(2, plans.single().sessions.flatMap { it.blocks }.filter { it.docTitle == "Cells" }.minOf { it.from })
        // The new plan opens, and the sheet is gone.
        assertEquals(listOf(plans.single().id), opened)
        val dump = view.screen.dump()
        assertTrue(dump, "Create plan" !in dump && "Days summary: 0, 3" in dump && "Streak line: 0" in dump)
        view.press("Delete plan")
        host.settle(40)
        assertTrue(view.screen.dump(), "Empty title" in view.screen.dump())
    }
}
