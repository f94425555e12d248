package com.selvidor.app.feature.planner

import androidx.activity.ComponentActivity
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import app.api.PlanRemoteSource
import app.api.SelviDorApi
import app.api.TaskApiClient
import app.auth.AuthService
import app.auth.SessionStore
import app.server.LocalBackend
import app.ui.progress.LocalConfig
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/**
 * A signed-in student against the local backend, and a screen hosted as the app hosts it: the
 * planner and quiz data sources provided the way WindowSizeClassContent provides them.
 */
class PlannerTestHost {
    val backend: LocalBackend = LocalBackend.start()
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    val activity: ComponentActivity = controller.get()
    val email = "student@example.com"
    val client = TaskApiClient(SelviDorApi())

    init {
        app.locale.LocaleManager.setApplication(activity.application)
        locale.LocaleManager.appContext = activity.application
        // The last test's leftover work ends first, so it can't touch this session.
        settle()
        runBlocking { AuthService(SessionStore(activity)).signIn(activity).getOrThrow() }
        settle()
    }

    fun addText(title: String, vararg pages: String) =
        backend.addDocument(email, title, "text/plain", pages.joinToString("\u000c").toByteArray())

    fun show(content: @Composable () -> Unit): ComposeView {
        val view = ComposeView(activity)
        view.setContent {
            CompositionLocalProvider(
                LocalConfig.LocalReminderSnapshot provides client,
                LocalConfig.LocalDiagramRepository provides PlanRemoteSource(SelviDorApi()),
                LocalConfig.LocalSyncSnapshot provides app.api.DocumentSyncRepository(SelviDorApi()),
            ) { app.theme.AppTheme(false) { content() } }
        }
        activity.setContentView(view)
        settle()
        return view
    }

    /** Lets the calls answer (they run on IO threads) and the screen recompose. */
    fun settle(rounds: Int = 20) {
        repeat(rounds) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(15)
        }
        // Then until the backend has been quiet and the main thread idle (5 s at most).
        repeat(250) {
            if (!backend.busy && ShadowLooper.shadowMainLooper().isIdle) return
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /** Settles until [done] holds (10 s at most), for work that leaves the main thread. */
    fun settleUntil(done: () -> Boolean) {
        repeat(200) { if (done()) return; settle(1); Thread.sleep(35) }
    }

    /** Closes the activity (its screens' work ends with it), then the backend. */
    fun close() {
        runCatching { controller.pause().stop().destroy() }
        backend.stop()
    }
}

/** Taps what shows [words], failing with the screen when nothing does. */
fun ComposeView.press(words: String) = org.junit.Assert.assertTrue("no '$words' in:\n" + screen.dump(), screen.tap(words))

/** A plan of [days] days over two short documents, made through the app's repository; its id. */
fun PlannerTestHost.plan(days: Int = 2): String {
    addText("Cells", "Cells divide by mitosis in the body.", "Membranes hold the cell together.")
    addText("Atoms", "Atoms have a dense nucleus.", "Electrons orbit the nucleus quickly.")
    val repo = TaskPlanRepository(client)
    val items = kotlinx.coroutines.runBlocking { repo.fetchProfile() }.getOrThrow().materials.map { it.itemId }
    val draft = app.planner.model.PlanDraft(items, null, emptyMap(), days, 30, 5, java.time.LocalDate.now().toString(), "UTC", 0)
    return kotlinx.coroutines.runBlocking { repo.createPlan(draft) }.getOrThrow().planId
}
