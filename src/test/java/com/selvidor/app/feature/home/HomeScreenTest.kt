package com.selvidor.app.feature.home

import android.content.Context
import app.server.LocalBackend
import app.server.ReviewItem
import app.start.Phone
import com.selvidor.app.MainActivity
import com.selvidor.app.feature.planner.PlannerTestHost
import com.selvidor.app.feature.planner.plan
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home tab as a signed-in student opens it from the start, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val email = "student@example.com"
    private var backend: LocalBackend? = null

    @After
    fun stop() {
        backend?.stop()
    }

    private fun server() = (backend ?: LocalBackend.start().also { backend = it })

    private fun home(): Phone<MainActivity> {
        // A second start finds the session kept and opens on the main screen.
        val phone = Phone(MainActivity::class.java)
        if ("Sign in with Google" in phone.texts()) assertTrue(phone.tap("Sign in with Google"))
        return phone
    }

    private fun addText(title: String, text: String) {
        server().addDocument(email, title, "text/plain", text.toByteArray())
        server().advanceClock(60)
    }

    /** Name, counts, the newest ready document to pick up and the three newest; one still processing is no hero. */
    @Test
    fun dashboard() {
        addText("Cells", "Cells divide by mitosis.")
        addText("Atoms", "Atoms have a nucleus.")
        addText("Stars", "Stars burn hydrogen.")
        addText("Rocks", "Rocks erode slowly.")
        server().state { server().documents(email).single { it.title == "Rocks" }.status = "processing" }
        val shown = home().texts()
        assertTrue(shown.toString(), shown.any { it.endsWith(", student") })
        assertTrue(shown.toString(), "Documents: 4, ready: 3" in shown)
        assertEquals("Stars", shown[shown.indexOf("Pick up where you left off") + 1])
        assertEquals(listOf("Rocks", "Stars", "Atoms"), shown.drop(shown.indexOf("Action see all") + 1).take(3))
    }

    /** A document the library watches while it is processed is counted ready on the home (and the profile) once the library's poll sees it ready. */
    @Test
    fun countsFollowProcessing() {
        addText("Cells", "Cells divide by mitosis.")
        val cells = server().documents(email).single()
        server().state { cells.status = "processing" }
        val phone = home()
        assertTrue(phone.show(), "Documents: 1, ready: 0" in phone.texts())
        assertTrue(phone.tap("Library"))
        server().state { cells.status = "ready" }
        phone.wait(5)
        assertTrue(phone.tap("Home"))
        assertTrue(phone.show(), "Documents: 1, ready: 1" in phone.texts())
        // The profile's library counts follow as well.
        assertTrue(phone.tap("Profile"))
        assertEquals(phone.show(), "1", phone.texts().let { it[it.indexOf("Stat ready") - 1] })
    }

    /** The agent's card with the name the server gives; its config is kept for the next start. */
    @Test
    fun agentCard() {
        server()
        val phone = home()
        assertTrue(phone.show(), "Home cta" in phone.texts())
        val prefs = phone.activity.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("agent_cfg_enabled", false))
        assertTrue(prefs.getString("agent_cfg_name", null) in phone.texts())
    }

    /** The companion's cards, among them today's block of the plan made beforehand; the shaky pages open today's review. */
    @Test
    fun companionCards() {
        val host = PlannerTestHost().also { backend = it.backend }
        host.plan(2)
        val title = server().state { s -> s.userByEmail(email)!!.plans.values.single().title }
        val doc = host.addText("Biology", "Mitosis produces two identical daughter cells. Chromosomes condense before division begins.")
        server().state { s -> ReviewItem(s.id("rev"), doc.id, 1, 0).let { s.userByEmail(email)!!.reviews[it.id] = it } }
        val phone = home()
        val shown = phone.texts()
        assertTrue(shown.toString(), shown.any { it.startsWith("Today: $title, day 1, 0 of ") })
        assertTrue(shown.toString(), shown.any { it.startsWith("This week: ") })
        assertTrue(phone.show(), phone.tap("Shaky pages in ${doc.title}: 1 due"))
        assertTrue(phone.show(), "Review due: 1" in phone.texts())
    }

    /** No plan card on the free tier; a granted plan shows its name and days left. */
    @Test
    fun subscriptionCard() {
        server()
        assertFalse(home().texts().any { it.startsWith("Plan: ") })
        server().grantSubscription(email, "pro", days = 5)
        val shown = home().texts()
        assertTrue(shown.toString(), shown.any { it.startsWith("Plan: ") && it.length > "Plan: ".length })
        assertTrue(shown.toString(), shown.any { it.startsWith("Days few: 4") || it.startsWith("Days few: 5") })
    }

    /** The plan tip shows once a plan is named, until dismissed, and stays dismissed on the next start. */
    @Test
    fun firstRunTip() {
        server().grantSubscription(email, "basic")
        val phone = home()
        assertTrue(phone.show(), "Intro title" in phone.texts())
        assertTrue(phone.tap("Intro dismiss"))
        assertFalse("Intro title" in phone.texts())
        assertFalse("Intro title" in home().texts())
    }
}
