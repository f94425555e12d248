/*
 * Each test builds an AgentPhone, optionally seeding the backend in its before block, which runs
 * before the phone starts so the tutor's first load sees the seed. Tests then tap and type by
 * visible words and check both the screen and the backend user's stored conversations, memory,
 * profile and preferences. The phone is kept in p so that stop closes it and its backend after
 * each test, even when an assertion failed.
 */
package com.selvidor.app.feature.agent

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit
import app.server.Conversation
import app.server.Turn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The tutor's jobs from the start, as a new user does them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class AgentScreenTest {
    /**
     * Set by phone(); stays null when a test fails before building one, and stop then skips close.
     */
    private var p: AgentPhone? = null

    private fun phone(onboarded: Boolean = true, before: AgentPhone.() -> Unit = {}) =
        AgentPhone(onboarded, before).also { p = it }

    @After
    fun stop() {
        p?.close()
    }

    /**
     * The backend's record for the phone's user, read directly.
     */
    private fun AgentPhone.user() = backend.user(email)

    @Test
    fun theTutorIsReadyWithItsLimits() {
        val p = phone()
        // A new user starts at 0 uses of a limit of 30.
        assertTrue(p.texts().toString(), p.has("Ask the tutor") && p.has("0 / 30"))
    }

    @Test
    fun onboardingNeedsOneAnswerThenOpensTheTutor() {
        val p = phone(onboarded = false)
        // Start with no answer is refused: the tap fails and a hint asks for one.
        assertFalse(p.phone.tap("Start"))
        assertTrue(p.has("Answer at least one question"))
        p.type("Major", "Biology")
        p.type("Goals", "Pass the cell exam")
        p.tap("Start")
        assertTrue(p.phone.show(), p.has("Ask the tutor"))
        // The typed major is stored in the user's profile on the server.
        assertEquals("Biology", p.user().profile!!.getString("major"))
    }

    @Test
    fun twoQuestionsStreamAnswersFromTheDocuments() {
        val p = phone { addText("Cells", "Cells divide by mitosis. The nucleus holds the DNA.") }
        p.ask("What does the nucleus hold?")
        // The reply shows the document search as a done plan step and "2 of 2 steps done".
        assertTrue(p.phone.show(), p.has("The nucleus holds the DNA.") && "[Plan step done Search the documents" in p.phone.show() && p.has("2 of 2 steps done"))
        p.ask("How do cells divide?")
        assertTrue(p.has("Cells divide by mitosis"))
        // Two questions in one conversation, each a user turn and an assistant turn, make 4 turns.
        assertEquals(4, p.user().conversations.values.single().turns.size)
    }

    @Test
    fun anAttachedFileIsUploadedAndRead() {
        val p = phone()
        val notes = File.createTempFile("notes", ".txt").apply { writeText("Enzymes speed up reactions in the liver.") }
        val archive = File.createTempFile("old", ".zip").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // The zip file is refused as an unsupported type; the text file below is accepted, and its
        // name shows once uploading ends.
        p.tap("+"); p.tap("Attach file"); assertTrue(p.phone.pick(archive))
        assertTrue(p.phone.show(), p.has("This file type is not supported"))
        p.tap("+"); p.tap("Attach file"); p.phone.pick(notes)
        assertTrue(p.phone.show(), p.has(notes.name) && !p.has("Uploading"))
        p.ask("What do enzymes do?")
        assertTrue(p.phone.show(), p.has("Enzymes speed up reactions"))
    }

    @Test
    fun chosenDocumentsAreTheOnesAsked() {
        val p = phone {
            addText("Cells", "The nucleus holds the DNA.")
            addText("Atoms", "Electrons orbit the nucleus.")
            addText("Plants", "Leaves make sugar from light.")
        }
        p.tap("+"); p.tap("Choose documents"); p.tap("Cells"); p.tap("Atoms"); p.tap("Done")
        p.ask("What orbits the nucleus?")
        val docs = p.user().conversations.values.single().docIds
        // Two of the three documents were chosen, so the conversation records two ids and the
        // answer does not use the Plants text.
        assertEquals(2, docs.size)
        assertFalse(p.has("Leaves make sugar"))
    }

    @Test
    fun conversationsAreListedOpenedAndDeleted() {
        val p = phone { addText("Cells", "The nucleus holds the DNA. Cells divide by mitosis.") }
        p.ask("What does the nucleus hold?")
        // Starts a second conversation after confirming, so History lists both questions.
        p.tap("Settings"); p.tap("New conversation"); p.tap("OK")
        p.ask("How do cells divide?")
        p.tap("History")
        assertTrue(p.has("What does the nucleus hold?") && p.has("How do cells divide?"))
        p.tap("What does the nucleus hold?")
        assertTrue(p.has("The nucleus holds the DNA."))
        p.tap("History"); p.tap("Delete"); p.tap("OK")
        // After one deletion, one conversation is left on the server.
        assertEquals(1, p.user().conversations.size)
    }

    @Test
    fun theLatestRecentConversationOpensOnItsOwn() {
        val p = phone {
            backend.state { s ->
                val u = backend.user(email)
                // c-old was last used three days ago and c-new one hour ago; on open only the
                // newer one is resumed, with a notice, and the older one's question stays hidden.
                u.conversations["c-old"] = Conversation("c-old", "Old", mutableListOf()).apply { lastAt = s.iso(s.now().minusSeconds(3 * 86400)); turns += Turn("user", "Old question") }
                u.conversations["c-new"] = Conversation("c-new", "New", mutableListOf()).apply { lastAt = s.iso(s.now().minusSeconds(3600)); turns += Turn("user", "Recent question"); turns += Turn("assistant", "Recent answer") }
            }
        }
        assertTrue(p.phone.show(), p.has("Recent answer") && p.has("Resumed your last conversation"))
        assertFalse(p.has("Old question"))
    }

    @Test
    fun memoryIsEditedAndCleared() {
        val p = phone()
        p.tap("Memory")
        p.type("About you", "Biology student")
        p.type("Remembered", "Prefers short answers")
        p.tap("Save memory")
        // "About you" is stored as userMd and "Remembered" as memoryMd.
        assertEquals("Biology student" to "Prefers short answers", p.user().userMd to p.user().memoryMd)
        p.tap("Memory")
        assertTrue(p.phone.show(), p.has("Prefers short answers"))
        p.tap("Clear memory"); p.tap("OK")
        // Clearing empties memoryMd after the confirmation.
        assertEquals("", p.user().memoryMd)
    }

    @Test
    fun thePulseShowsWhenMemoryChanged() {
        val p = phone { backend.state { backend.user(email).memoryUpdatedAt = "2026-01-02T03:04:05Z" } }
        // The stored timestamp is shown as it is, after "Memory · ", next to a quiz suggestion.
        assertTrue(p.phone.show(), p.has("Memory · 2026-01-02T03:04:05Z") && p.has("✦ Quiz"))
    }

    @Test
    fun aToolsOutputsOpenAndDownload() {
        val p = phone { addText("Cells", "The nucleus holds the DNA. Cells divide by mitosis. The nucleus stores the genetic code of every living cell.") }
        p.ask("Write notes about the nucleus")
        p.tap("Write notes about the nucleus")
        val dm = p.phone.activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Tapping the notes card enqueues exactly one download.
        assertEquals(1, shadowOf(dm).requestCount)
        // A diagram job is followed until it is ready; its card then opens the diagram.
        p.ask("Draw a diagram of the cell")
        // Three steps of ten seconds of looper time let the diagram job be followed until it
        // reports ready.
        repeat(3) { ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS); p.phone.settle() }
        p.tap("Ready")
        val opened = shadowOf(p.phone.activity).nextStartedActivity
        assertTrue(opened?.toString(), opened?.action == Intent.ACTION_VIEW && opened.data != null)
        p.ask("Make a quiz on cells")
        p.tap("View quiz")
        // Opening the quiz leaves the tutor screen, so its composer is no longer shown.
        assertFalse(p.has("Ask the tutor"))
        // Back on the reloaded conversation, the tools' cards are there again.
        p.phone.back()
        // After going back, the conversation is reloaded and the quiz card shows again.
        assertTrue(p.phone.show(), p.has("View quiz"))
    }

    @Test
    fun settingsAreKeptAndANewConversationStarts() {
        val p = phone { addText("Cells", "The nucleus holds the DNA.") }
        p.ask("What does the nucleus hold?")
        p.tap("Settings"); p.tap("Compact text")
        // Cancel keeps the current conversation; OK below clears it.
        p.tap("New conversation"); p.tap("Cancel")
        assertTrue(p.has("The nucleus holds the DNA."))
        p.tap("New conversation"); p.tap("OK")
        assertFalse(p.has("The nucleus holds the DNA."))
        val prefs = p.phone.activity.getSharedPreferences("selvidor_agent_prefs", Context.MODE_PRIVATE)
        // The compact text choice is kept in the agent preferences.
        assertTrue(prefs.getBoolean("compact_text", false))
    }
}
