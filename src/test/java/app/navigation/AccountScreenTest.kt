/*
 * Drives the app from Google sign-in through the Profile tab into its account section against a
 * local backend started before and stopped after the test. It checks that the account shows the
 * signed-in email, that one entry opens and Back returns, and that signing out leads back to the
 * sign-in screen.
 */
package app.navigation

import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account screen (destination 21), opened from the profile's account entry. */
@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    @Test
    fun showsTheAccountOpensItsEntriesAndSignsOut() {
        // The taps inside apply are not asserted, so a failed sign-in only shows up at the next
        // assertion.
        val phone = Phone(MainActivity::class.java).apply { tap("Sign in with Google"); tap("Profile") }
        assertTrue(phone.show(), phone.tap("Section account"))
        assertTrue(phone.show(), "student@example.com" in phone.texts() && "Login method" in phone.texts())
        // An entry opens its destination; Back returns to the account.
        assertTrue(phone.tap("Notifications"))
        // Either text passes: the notifications screen may show its list or its empty state,
        // depending on what the backend holds.
        assertTrue(phone.show(), "Mark all read" in phone.show() || "Empty title" in phone.texts())
        phone.back()
        assertTrue(phone.tap("Sign out"))
        // Only this second "Sign out" tap is asserted; after the first tap, a control with the
        // same label must be on screen again.
        assertTrue(phone.show(), phone.tap("Sign out"))
        assertTrue(phone.show(), "Sign in with Google" in phone.texts())
    }
}
