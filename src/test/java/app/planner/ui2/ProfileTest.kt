/*
 * Opens the main activity on a phone harness against a fresh local backend, signs in and goes to
 * the Profile tab, then checks each part of that tab through its visible texts and what the
 * backend recorded. profile() can edit the backend's user before the phone starts, so seeds such
 * as the teacher flag, earlier payment requests or today's tutor use are in place when the tab
 * first loads. Assertions pass phone.show() as their message, so a failure prints the screen.
 */
package app.planner.ui2

import android.content.Context
import app.server.LocalBackend
import app.server.User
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Profile tab as a signed-in user reaches it from the start. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private lateinit var backend: LocalBackend
    private val email = "student@example.com"

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    /**
     * seed runs inside backend.state before the activity is created, so its changes are there for
     * the first load.
     */
    private fun profile(seed: (User) -> Unit = {}): Phone<MainActivity> {
        backend.state { seed(backend.user(email)) }
        return Phone(MainActivity::class.java).apply { tap("Sign in with Google"); tap("Profile") }
    }

    /**
     * Matches a substring of any shown text, whereas `in phone.texts()` needs one text to be
     * exactly equal.
     */
    private fun Phone<*>.has(text: String) = texts().any { text in it }

    @Test
    fun signingOutReturnsToSignIn() {
        val phone = profile()
        assertTrue(phone.tap("Sign out"))
        // The first Sign out tap asks for confirmation; this second tap confirms it.
        assertTrue(phone.show(), phone.tap("Sign out"))
        assertTrue(phone.show(), "Sign in with Google" in phone.texts())
    }

    @Test
    fun headerShowsNameAndEmailAndNoTeacherEntryForStudents() {
        val phone = profile()
        assertTrue(phone.show(), "student@example.com" in phone.texts() && "student" in phone.texts())
        // A student sees no "Upgrade" entry; the next test shows that a teacher does.
        assertFalse(phone.show(), "Upgrade" in phone.texts())
    }

    @Test
    fun teacherEntryShowsForTeachers() {
        val phone = profile { it.teacher = true }
        assertTrue(phone.show(), "Upgrade" in phone.texts())
    }

    @Test
    fun plansSheetListsTiersAndMarksTheCurrentOne() {
        // The tier is granted before the phone opens, so Basic is the current plan on first load.
        backend.grantSubscription(email, "basic")
        val phone = profile()
        // The subscription's payment details: whom to contact, the bank account and the wallet.
        assertTrue(phone.show(), phone.has("Study app") && phone.has("IQ00 0000") && phone.has("0000 000 0000"))
        phone.tap("Card title")
        val cards = phone.show().lines()
        // Each plan card appears in the dump as a line starting with "[" and its name; only the
        // granted tier's line contains "Current plan".
        val basic = cards.first { it.trim().startsWith("[Basic") }
        assertTrue(basic, "10000 IQD" in basic && "Current plan" in basic && "Theming" in basic)
        assertFalse(cards.first { it.trim().startsWith("[Pro") }.contains("Current plan"))
    }

    @Test
    fun paymentRequestIsSentWithItsReferenceAndStaysPending() {
        val phone = profile()
        phone.tap("Card title"); phone.tap("Basic"); phone.tap("Upgrade action")
        assertTrue(phone.show(), phone.has("Bank transfer") && phone.has("IQ00 0000"))
        // The request button stays disabled until a reference is typed.
        assertTrue(phone.show(), "[Payment request button] (disabled)" in phone.show())
        phone.type("Payment request placeholder", "TR-77")
        phone.tap("Payment request button")
        assertTrue(phone.show(), phone.has("Payment request sent title") && phone.has("Section payments"))
        val request = backend.user(email).approvals.single()
        // Exactly one request reached the server, carrying the typed reference and the status
        // pending.
        assertEquals("TR-77" to "pending", request.getString("reference") to request.getString("status"))
    }

    @Test
    fun paymentHistoryListsEarlierRequests() {
        val phone = profile {
            it.approvals += JSONObject().put("id", "pay_1").put("tier_code", "pro").put("plan_name", "Pro").put("amount", "25000").put("currency", "USD").put("status", "pending")
        }
        // The stored USD amount is shown with a dollar sign and a space before the number.
        assertTrue(phone.show(), phone.has("Section payments") && "Pro" in phone.texts() && phone.has("$ 25000"))
    }

    @Test
    fun creditTopUpChecksTheAmountAndIsSent() {
        backend.grantSubscription(email, "basic")
        val phone = profile()
        // A negative amount is refused with "could not be sent"; the reference stays, so only the
        // amount is typed again below.
        phone.type("Amount in dollars", "-5"); phone.type("Payment reference", "CR-1"); phone.tap("Submit")
        assertTrue(phone.show(), phone.has("could not be sent"))
        phone.type("Amount in dollars", "20"); phone.tap("Submit")
        assertTrue(phone.show(), phone.has("waiting for approval"))
        // Only the second, valid request reached the server, with its amount stored as the string
        // "20".
        assertEquals("20", backend.user(email).creditRequests.single().getString("amount_usd"))
    }

    @Test
    fun supportContactOpensItsLink() {
        // The tap opens a link whose number has the spaces and the plus sign removed.
        backend.state { it.appConfig.put("support_whatsapp", "+964 770 123 4567") }
        val phone = profile()
        assertTrue(phone.show(), phone.tap("Support button whatsapp"))
        assertEquals("https://wa.me/9647701234567", shadowOf(phone.activity).nextStartedActivity.dataString)
    }

    @Test
    fun agentQuotaShowsTodaysUse() {
        // Today's key is the first ten characters of backend.now() as a string, its date part; 4
        // uses are then shown against a limit of 30.
        val phone = profile { u -> u.agentUse[backend.now().toString().substring(0, 10)] = 4 }
        assertTrue(phone.show(), "4 / 30" in phone.texts())
    }

    /** P3: the profile's first-run tip shows on the Profile tab, once, and not on the next tab. */
    @Test
    fun firstRunTipShowsOnTheProfile() {
        val phone = profile()
        // Lets a second pass before looking, so the tip has time to show.
        phone.wait(1)
        assertTrue(phone.show(), "First profile" in phone.texts())
        assertTrue(phone.tap("Library"))
        assertFalse(phone.show(), "First profile" in phone.texts())
    }

    @Test
    fun languageTipsAndLegalDocuments() {
        val phone = profile()
        val tips = phone.activity.getSharedPreferences("selvidor_first_run_tips", Context.MODE_PRIVATE)
        // Marks one tip as already seen; Replay tips must remove that key and confirm with a
        // toast.
        tips.edit().putBoolean("chat_intro", true).commit()
        assertTrue(phone.show(), phone.tap("Replay tips"))
        assertFalse(tips.all.toString(), tips.contains("chat_intro"))
        assertEquals("Replay tips done", ShadowToast.getTextOfLatestToast())
        phone.tap("Privacy title")
        assertTrue(phone.show(), "Privacy body" in phone.texts())
        phone.back()
        phone.tap("App language"); phone.tap("Arabic")
        // Picking Arabic stores "ar" as app_lang in the locale preferences.
        val lang = phone.activity.getSharedPreferences("selvidor_locale", Context.MODE_PRIVATE).getString("app_lang", null)
        assertEquals("ar", lang)
    }
}
