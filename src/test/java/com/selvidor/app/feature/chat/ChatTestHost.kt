package com.selvidor.app.feature.chat

import androidx.activity.ComponentActivity
import app.theme.AppTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.api.ApiRepository2
import app.api.DocumentSyncRepository
import app.api.SelviDorApi
import app.auth.AuthService
import app.auth.SessionStore
import app.locale.LocaleManager
import app.planner.model.PageScope
import app.server.LocalBackend
import app.ui.progress.LocalConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * A signed-in student against the local backend, with the chat destination composed as the nav host
 * composes it (LocaleManager.pageScreen) under the repositories the app root provides.
 */
class ChatTestHost {
    val backend: LocalBackend = LocalBackend.start()
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    val email = "student@example.com"
    var backPressed = 0

    init {
        LocaleManager.setApplication(activity.application)
        locale.LocaleManager.appContext = activity.application
        runBlocking { AuthService(SessionStore(activity)).signIn(activity).getOrThrow() }
    }

    fun addText(title: String, vararg pages: String): String =
        backend.addDocument(email, title, "text/plain", pages.joinToString("\u000c").toByteArray()).id

    /** Destination 0 (a document's chat, its pages and a question) or, with [planId], 24. */
    fun open(docId: String? = null, scope: PageScope? = null, prompt: String? = null, planId: String? = null): ComposeView {
        val view = ComposeView(activity)
        view.setContent {
            CompositionLocalProvider(
                LocalConfig.LocalHomeSnapshot provides ApiRepository2(SelviDorApi()),
                LocalConfig.LocalSyncSnapshot provides DocumentSyncRepository(SelviDorApi()),
            ) { AppTheme { LocaleManager.pageScreen(0, 8, scope, docId, planId, prompt) { backPressed++ } } }
        }
        activity.setContentView(view)
        settle()
        return view
    }

    /** Lets the calls answer (on IO threads) and the screen recompose; [seconds] of main-looper time pass. */
    fun settle(rounds: Int = 20, seconds: Long = 1) {
        repeat(rounds) {
            ShadowLooper.idleMainLooper(seconds * 1000 / rounds, TimeUnit.MILLISECONDS)
            Thread.sleep(15)
        }
        // Then until the backend has been quiet and the main thread idle (5 s at most).
        repeat(250) {
            if (!backend.busy && ShadowLooper.shadowMainLooper().isIdle) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    fun close() = backend.stop()
}

/** Taps what shows [words], failing with the screen when nothing does. */
fun ComposeView.press(words: String) = org.junit.Assert.assertTrue("no '$words' in:\n" + screen.dump(), screen.tap(words))
