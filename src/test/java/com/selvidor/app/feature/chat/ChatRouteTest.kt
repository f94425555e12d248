/*
 * Signs in through MainActivity, adds a text document to the local backend, then delivers a new
 * intent carrying a chat route as an extra. The test checks that the chat opens with that document
 * ticked and the question answered from its text.
 */
package com.selvidor.app.feature.chat

import android.content.Intent
import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nav host's chat route, as the document page's chat action builds it, opens the chat on that document. */
@RunWith(RobolectricTestRunner::class)
class ChatRouteTest {
    private val backend = LocalBackend.start()

    @After fun stop() = backend.stop()

    @Test
    fun documentChatRouteOpensTheChat() {
        val phone = Phone(MainActivity::class.java)
        assertTrue(phone.tap("Sign in with Google"))
        val doc = backend.addDocument("student@example.com", "Rivers", "text/plain", "Rivers carry water to the sea.".toByteArray())
        // The question is URI-encoded because it holds spaces; from and to are both 1, the single
        // page this text makes.
        val route = "chat/doc/${doc.id}?from=1&to=1&q=" + android.net.Uri.encode("Where do rivers go?")
        phone.controller.newIntent(Intent(phone.activity, MainActivity::class.java).putExtra("selvidor.notification.route", route))
        phone.settle()
        val shown = phone.show()
        assertTrue(shown, "[x] Rivers" in shown && "Where do rivers go?" in shown && "Rivers carry water to the sea." in shown)
    }
}
