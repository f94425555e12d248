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

/** A4: with no bearer token the library asks for one; a pasted access token loads the documents. */
@RunWith(RobolectricTestRunner::class)
class PasteTokenTest {
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start() }

    @After fun stop() = backend.stop()

    @Test
    fun pastedTokenLoadsTheLibrary() {
        backend.addDocument("student@example.com", "Cells", "text/plain", "Cells divide by mitosis.".toByteArray())
        val phone = Phone(MainActivity::class.java).apply { tap("Sign in with Google") }
        val token = app.api.bearerToken!!
        app.api.bearerToken = null
        assertTrue(phone.tap("Library"))
        assertTrue(phone.show(), "Auth required title" in phone.texts())
        assertTrue(phone.type("Auth token label", "  $token \n"))
        assertTrue(phone.tap("Auth submit button"))
        assertTrue(phone.show(), "Cells" in phone.show() && "Auth required title" !in phone.texts())
    }
}
