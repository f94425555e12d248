package com.selvidor.app.feature.chat

import android.app.Activity
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import app.api.ApiRepository2
import app.api.TmpContent
import app.api.bearerToken
import app.server.LocalBackend
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ChatJobsTest {
    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
        val email = "student@example.com"
        bearerToken = backend.state { backend.backend.auth.session(backend.user(email)).getString("access_token") }
        locale.LocaleManager.appContext = RuntimeEnvironment.getApplication()
        backend.addDocument(email, "Cells", "text/plain", "Cells are the basic unit of life.\n\nMitochondria make energy for the cell through respiration.".toByteArray())
        backend.addDocument(email, "Rivers", "text/plain", "Rivers carry water to the sea.\n\nThe Nile is the longest river in Africa.".toByteArray())
    }

    @After
    fun stop() {
        bearerToken = null
        backend.stop()
    }

    private fun idle(view: ComposeView) {
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(30) }
    }

    @Test
    fun sendAndStream() {
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        view.setContent { MaterialTheme { ChatScreen(null, null, null, null, {}, ApiRepository2(), TmpContent()) } }
        activity.setContentView(view)
        idle(view)
        println(view.screen.dump())
        view.screen.type("Composer placeholder", "What makes energy?")
        view.screen.tap("Composer send")
        idle(view)
        println("AFTER SEND NO DOC\n" + view.screen.dump())
        assertTrue(view.screen.tap("Picker title"))
        idle(view)
        println(view.screen.dump())
        view.screen.tap("Cells")
        idle(view)
        view.screen.dismissDialog()
        idle(view)
        view.screen.type("Composer placeholder", "What makes energy?")
        view.screen.tap("Composer send")
        idle(view)
        println("AFTER SEND\n" + view.screen.dump())
        view.screen.tap("Header history")
        idle(view)
        println("HISTORY\n" + view.screen.dump())
    }
}
