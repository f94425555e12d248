/*
 * Covers sign-in in two parts. The first test runs a stub token endpoint on a local HttpServer
 * that grants a session only for the id_token grant with the expected apikey header and token. It
 * checks that SupabaseAuthClient turns the reply into an AuthSession with an absolute expiry and
 * turns a 400 into AuthApiException. The second test saves a session through AuthService and
 * checks it is persisted in SessionStore, installed as bearerToken and published as Authenticated,
 * then that signOut undoes all three.
 */
package app.auth

import app.api.AuthApiException
import app.api.AuthSession
import app.api.SupabaseAuthClient
import app.api.bearerToken
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    @Test
    fun idTokenIsExchangedForASession() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/auth/v1/token") { exchange ->
            val body = JSONObject(exchange.requestBody.readBytes().decodeToString())
            // The query must be exactly grant_type=id_token. Any other query string fails the
            // check and takes the 400 path.
            val ok = exchange.requestURI.query == "grant_type=id_token" &&
                exchange.requestHeaders.getFirst("apikey") == "key" && body.optString("id_token") == "google-token"
            val answer = if (ok) """{"access_token":"a1","refresh_token":"r1","expires_in":3600}"""
            else """{"error_code":"bad_id_token"}"""
            val bytes = answer.toByteArray()
            exchange.sendResponseHeaders(if (ok) 200 else 400, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Error messages are resolved through the app context, as MainActivity sets it.
        locale.LocaleManager.appContext = RuntimeEnvironment.getApplication()
        try {
            val client = SupabaseAuthClient("http://127.0.0.1:${server.address.port}/auth/v1", "key")
            // Taken in whole seconds before the call, so expiresAtEpochSec minus this is about the
            // 3600 of expires_in, within a second either way.
            val before = System.currentTimeMillis() / 1000
            val session = runBlocking { client.exchangeIdToken("google-token") }
            assertEquals("a1", session.accessToken)
            assertEquals("r1", session.refreshToken)
            assertTrue(session.expiresAtEpochSec - before in 3599..3601)
            try {
                runBlocking { client.exchangeIdToken("other") }
                // Reached only if the exchange with a rejected token returns normally.
                fail("a rejected token must fail")
            } catch (e: AuthApiException) {
                assertEquals(400, e.statusCode)
                // errorCode is the error_code field of the 400 body.
                assertEquals("bad_id_token", e.errorCode)
            }
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun savedSessionIsKeptUntilSignOut() {
        val store = SessionStore(RuntimeEnvironment.getApplication())
        val auth = AuthService(store)
        // One hour ahead, in epoch seconds like expiresAtEpochSec.
        val farFuture = System.currentTimeMillis() / 1000 + 3600
        auth.saveSession(AuthSession("a2", "r2", farFuture))
        assertEquals(AuthSession("a2", "r2", farFuture), store.loadSession())
        assertEquals("a2", bearerToken)
        assertTrue(auth.session.value is Authenticated)
        // Far from expiry, the preflight keeps the session without calling the server.
        assertTrue(runBlocking { auth.preflightRefresh() })
        auth.signOut()
        assertNull(store.loadSession())
        assertNull(bearerToken)
        assertTrue(auth.session.value is LoggedOut)
    }
}
