/*
 * Starts the main activity against a fresh local backend and checks that sign-in leads to the four
 * main tabs, and that a new intent carrying a notification route extra opens the notifications
 * screen. signedIn asserts the sign-in button shows before tapping it.
 */
package com.selvidor.app

import android.content.Intent
import app.server.LocalBackend
import app.start.Phone
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app as a user starts it: sign-in first, then the main screen; a notification's route. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: LocalBackend

    @Before
    fun startBackend() {
        backend = LocalBackend.start()
    }

    @After
    fun stopBackend() = backend.stop()

    private fun signedIn(): Phone<MainActivity> {
        val phone = Phone(MainActivity::class.java)
        assertTrue(phone.show(), "Sign in with Google" in phone.texts())
        assertTrue(phone.tap("Sign in with Google"))
        return phone
    }

    @Test
    fun signInOpensTheMainScreen() {
        val texts = signedIn().texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("Home", "Library", "Planner", "Profile")))
        assertFalse("Sign in with Google" in texts)
    }

    @Test
    fun aNotificationRouteOpensItsScreen() {
        val phone = signedIn()
        // The notification is added on the backend after sign-in, so it is only seen once the
        // route's screen loads.
        backend.user("student@example.com").notifications +=
            JSONObject().put("id", "n1").put("kind", "plan").put("title", "Your plan for today is ready").put("read", false)
        val tap = Intent(phone.activity, MainActivity::class.java).putExtra("selvidor.notification.route", "notifications")
        // Delivers the intent to the running activity, as tapping a notification would.
        phone.controller.newIntent(tap)
        phone.settle()
        // The expected text starts with a bullet before the notification's title.
        assertTrue(phone.show(), "• Your plan for today is ready" in phone.texts())
    }
}
