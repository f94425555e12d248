package com.selvidor.app.feature.agent

import android.content.Intent
import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.json.JSONObject
import org.junit.Assert.assertTrue

/**
 * A new user on the phone with the local backend: signed in, then on the tutor (the route "agent",
 * opened as a tapped notification opens its route). [onboarded] answers the onboarding first.
 */
class AgentPhone(onboarded: Boolean = true, before: AgentPhone.() -> Unit = {}) {
    val backend: LocalBackend = LocalBackend.start()
    val email = "student@example.com"
    val phone: Phone<MainActivity>

    init {
        if (onboarded) backend.state { backend.user(email).profile = JSONObject().put("major", "Biology") }
        before()
        // A new start: no agent config cached by an earlier test's app.
        session.SessionStore.config = null
        phone = Phone(MainActivity::class.java)
        assertTrue(phone.tap("Sign in with Google"))
        phone.controller.newIntent(Intent(phone.activity, MainActivity::class.java).putExtra("selvidor.notification.route", "agent"))
        phone.settle()
    }

    fun addText(title: String, text: String) = backend.addDocument(email, title, "text/plain", text.toByteArray())

    fun texts() = phone.texts()

    fun has(words: String) = phone.texts().any { words in it }

    fun tap(words: String) = assertTrue("no '$words' in:\n" + phone.show(), phone.tap(words))

    fun type(field: String, text: String) = assertTrue("no field '$field' in:\n" + phone.show(), phone.type(field, text))

    /** Types [text] into the composer and sends it. */
    fun ask(text: String) {
        type("Ask the tutor", text)
        tap("Send")
    }

    /** Lets the screen's last work end against this backend, then stops it (the phone closes with it). */
    fun close() {
        phone.settle()
        backend.stop()
    }
}
