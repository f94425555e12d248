/*
 * Checks the bell count, the notifications list and push delivery from sign-in onwards. signedIn
 * puts three notifications on the backend user before the app starts: n2 unread, n1 read and n0
 * unread. unread() counts straight from the backend's records, so the tests confirm server state
 * as well as what the screen shows.
 */
package app.notifications

import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The bell, the notifications list and push registration, from the start. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    private lateinit var backend: LocalBackend
    private val email = "student@example.com"

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    /**
     * Builds the JSON shape the backend stores for a notification: kind "plan", with a body made
     * of the title plus " body".
     */
    private fun note(id: String, title: String, read: Boolean) =
        JSONObject().put("id", id).put("kind", "plan").put("title", title).put("body", "$title body").put("read", read)

    private fun signedIn(): Phone<MainActivity> {
        // Two of the three are unread, which is the "2" the bell test expects.
        backend.user(email).notifications.addAll(listOf(note("n2", "Quiz ready", false), note("n1", "Welcome", true), note("n0", "Plan ready", false)))
        return Phone(MainActivity::class.java).apply { tap("Sign in with Google") }
    }

    private fun unread() = backend.user(email).notifications.count { !it.optBoolean("read") }

    @Test
    fun listShowsNewestFirstWithUnreadMarked() {
        val phone = signedIn()
        phone.tap("Notifications")
        val texts = phone.texts()
        // The bullet marks an unread item, and read "Welcome" has none. The range check fails if
        // either text is missing: a missing "• Quiz ready" gives -1, and a missing "Welcome" makes
        // the range 0 until -1, which is empty.
        assertTrue(phone.show(), texts.indexOf("• Quiz ready") in 0 until texts.indexOf("Welcome") && "Welcome body" in texts)
    }

    @Test
    fun bellCountsTheUnread() {
        val phone = signedIn()
        assertTrue(phone.show(), "2" in phone.texts())
    }

    @Test
    fun tappingOneMarksItReadAndMarkAllReadsTheRest() {
        val phone = signedIn()
        phone.tap("Notifications")
        // The tap marks it read on the backend, so unread goes from 2 to 1 with only "Plan ready"
        // left, and its title then appears without a bullet.
        phone.tap("• Quiz ready")
        assertEquals(1, unread())
        assertTrue(phone.show(), "Quiz ready" in phone.texts())
        phone.tap("Mark all read")
        assertEquals(0, unread())
        // A bullet anywhere would mean some item is still shown as unread.
        assertFalse(phone.show(), phone.texts().any { it.startsWith("•") })
        phone.back()
        // Neither "2" nor "1" may remain as a text once every item is read.
        assertFalse(phone.show(), "2" in phone.texts() || "1" in phone.texts())
    }

    /** O5: a notification the backend makes is pushed to the signed-in install and posted; opening it follows its route. */
    @Test
    fun pushIsPostedAndOpeningItFollowsItsRoute() {
        val phone = signedIn()
        // This wall-clock wait lets sign-in finish registering the install's push token before the
        // backend sends, as in the token test below.
        Thread.sleep(500)
        phone.settle()
        // The route "notifications" is carried in the push's data, and the posted text is "title:
        // body".
        backend.state { backend.backend.notify(backend.user(email), "plan", "Plan ready", "Day 1 is open", mapOf("route" to "notifications")) }
        phone.settle()
        assertEquals(listOf("Plan ready: Day 1 is open"), phone.notifications())
        assertTrue(phone.openNotification("Plan ready"))
        assertTrue(phone.show(), "Mark all read" in phone.texts())
        assertEquals(emptyList<String>(), phone.notifications())
    }

    @Test
    fun signingInRegistersThePushToken() {
        val phone = signedIn()
        Thread.sleep(500)
        // The backend must hold exactly this token and nothing else, so a second registration of
        // the same token would fail the equality.
        val token = com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result
        assertEquals(listOf(token), backend.user(email).deviceTokens.toList())
    }
}
