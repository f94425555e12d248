/*
 * Runs the agent view model with no screen: a bare ComponentActivity for context, a real sign-in,
 * and repositories over the API against a local backend. After one full reply, it imitates a
 * broken stream by cutting the last message short and marking it streaming, then calls resumeRun
 * with the conversation id and the partial text, expecting the server's copy to replace it. A
 * second round with a longer local text expects that text to stay and streaming to stop.
 */
package com.selvidor.app.feature.agent

import app.api.DocumentSyncRepository
import app.api.ExamRemoteRepository
import app.api.SelviDorApi
import app.auth.AuthService
import app.auth.SessionStore
import app.server.LocalBackend
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** A reply cut off mid-stream is recovered from the conversation the server kept. */
@RunWith(RobolectricTestRunner::class)
class AgentRecoveryTest {
    private val backend = LocalBackend.start()

    @After
    fun stop() = backend.stop()

    /**
     * A fixed wait with no condition: 120 rounds of 50 ms looper time and 20 ms real sleep, about
     * 2.4 seconds of real time.
     */
    private fun settle() = repeat(120) { ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS); Thread.sleep(20) }

    @Test
    fun aCutReplyIsRecoveredAndALongerLocalTextIsKept() {
        val activity = Robolectric.buildActivity(androidx.activity.ComponentActivity::class.java).setup().get()
        // Both locale managers get the application before the view model is built.
        app.locale.LocaleManager.setApplication(activity.application)
        locale.LocaleManager.appContext = activity.application
        runBlocking { AuthService(SessionStore(activity)).signIn(activity).getOrThrow() }
        backend.addDocument("student@example.com", "Cells", "text/plain", "The nucleus holds the DNA.".toByteArray())
        val repo = ExamRemoteRepository(SelviDorApi())
        // The feature repository fetches its config through the same remote repository as the view
        // model.
        val vm = AgentViewModel(repo, DocumentSyncRepository(SelviDorApi()), repository.FeatureRepository { repo.fetchConfig().getOrThrow() })
        // Lets the view model's first loading finish before the question is sent.
        settle()
        vm.send("What does the nucleus hold?")
        settle()
        val reply = vm.lastAssistantReply()
        // The stream broke: the reply shows only its first words and still streams.
        vm.updateLastMessage { it.copy(content = reply.take(10), streaming = true) }
        // The partial text is the reply's first ten characters, which the server's fuller copy
        // replaces.
        vm.resumeRun(vm.uiState.value.conversationId!!, reply.take(10))
        settle()
        assertEquals(reply, vm.lastAssistantReply())
        assertFalse(vm.uiState.value.recovering)
        // A local text longer than what the server kept stays, and the reply stops streaming.
        vm.updateLastMessage { it.copy(content = reply + " and more", streaming = true) }
        vm.resumeRun(vm.uiState.value.conversationId!!, reply + " and more")
        // Nine seconds of looper time, one second at a time, so work posted with a delay of up to
        // that long can run before the checks.
        repeat(9) { ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS); Thread.sleep(30) }
        settle()
        assertEquals(reply + " and more", vm.lastAssistantReply())
        assertFalse(vm.uiState.value.messages.last().streaming)
    }
}
