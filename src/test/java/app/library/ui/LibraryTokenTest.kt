package app.library.ui

import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The library has no session token, so it asks for one; a pasted access token loads the documents. */
@RunWith(RobolectricTestRunner::class)
class LibraryTokenTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun pasteAccessToken() {
        backend.addDocument("student@example.com", "Cells", "text/plain", "Cells divide.".toByteArray())
        val phone = Phone(MainActivity::class.java)
        assertTrue(phone.tap("Sign in with Google"))
        // The access token the local backend issued for the account; the app's memory loses it.
        val token = phone.activity.getSharedPreferences("selvidor_session", 0).getString("access_token", null)!!
        app.api.bearerToken = null
        assertTrue(phone.tap("Library"))
        assertTrue(phone.show(), "Auth required title" in phone.texts())
        // A blank paste keeps the card; the token pasted with a line break around it is trimmed.
        assertTrue(phone.type("Auth token label", "  \n"))
        assertTrue(phone.tap("Auth submit button"))
        assertTrue(phone.show(), "Auth required title" in phone.texts())
        assertTrue(phone.type("Auth token label", "\n $token \n"))
        assertTrue(phone.tap("Auth submit button"))
        assertTrue(phone.show(), Regex("""\[Cells Action header pages: 1 \S+ · 13 B ready]""") in phone.show())
        assertFalse("Auth required title" in phone.texts())
    }
}
