/*
 * Drives the app through AgentPhone, whose setup block seeds three tasks, one per status, into the
 * local backend's user state. The tests check the tutor's opening turn, the tasks sheet's
 * sections, adding, status changes, search and deletion, mostly by reading the backend's task map
 * through statuses(). Each test gets its own AgentPhone, closed after it.
 */
package com.selvidor.app.feature.agent

import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The tutor's tasks from the start, in the tasks sheet, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class AgentTasksTest {
    private val p = AgentPhone {
        // Ids come from the index (t0, t1, t2), so each seeded task has its own key in the tasks
        // map.
        backend.state { s ->
            listOf("Revise chapter 2" to "todo", "Read the cell chapter" to "in_progress", "Plan the week" to "done").forEachIndexed { i, (title, status) ->
                backend.user(email).tasks["t$i"] = JSONObject().put("id", "t$i").put("title", title).put("body", "").put("status", status)
                    .put("doc_id", JSONObject.NULL).put("created_at", s.iso()).put("updated_at", s.iso()).put("completed_at", JSONObject.NULL)
            }
        }
    }

    @After
    fun stop() = p.close()

    /**
     * Keyed by title, so two tasks with the same title would collapse into one entry, the last one
     * winning.
     */
    private fun statuses() = p.backend.user(p.email).tasks.values.associate { it.getString("title") to it.getString("status") }

    @Test
    fun theTutorStartsOnThePendingTasks() {
        // single() throws unless the tutor's opening made exactly one conversation.
        val first = p.backend.user(p.email).conversations.values.single().turns.first()
        assertTrue(first.content, "Revise chapter 2" in first.content && "Read the cell chapter" in first.content && "Plan the week" !in first.content)
        // The next message joins the conversation the tutor started.
        p.ask("Which one first?")
        // Still one conversation, now four turns long; a second conversation would make single()
        // throw.
        assertEquals(4, p.backend.user(p.email).conversations.values.single().turns.size)
    }

    @Test
    fun nothingStartsWhenTheCachedCountIsStale() {
        // Every task is marked done on the backend only, so the count the app already holds goes
        // stale.
        p.backend.state { p.backend.user(p.email).tasks.values.forEach { it.put("status", "done") } }
        p.phone.back()
        p.tap("Home cta")
        // Only the tutor's opening conversation exists, so the stale count started nothing.
        assertEquals(1, p.backend.user(p.email).conversations.size)
    }

    @Test
    fun tasksAreListedInThreeSections() {
        p.tap("Tasks")
        val texts = p.texts()
        assertTrue(p.phone.show(), listOf("To do", "Revise chapter 2", "In progress", "Read the cell chapter", "Done", "Plan the week").all { it in texts })
        // The To do section comes before In progress.
        assertTrue(texts.indexOf("Revise chapter 2") < texts.indexOf("In progress"))
    }

    @Test
    fun aTaskIsAddedButNotABlankOne() {
        p.tap("Tasks")
        p.type("New task", "   ")
        // With blank text, tap returns false and no task is added.
        assertFalse(p.phone.tap("Add task"))
        assertEquals(3, statuses().size)
        p.type("New task", "Summarise chapter 3")
        p.tap("Add task")
        assertEquals("todo", statuses()["Summarise chapter 3"])
        assertTrue(p.phone.show(), p.has("Summarise chapter 3"))
    }

    @Test
    fun aTaskMovesToItsNextStatus() {
        p.tap("Tasks")
        p.tap("Revise chapter 2")
        assertEquals("in_progress", statuses()["Revise chapter 2"])
        p.tap("Plan the week")
        assertEquals("todo", statuses()["Plan the week"])
    }

    @Test
    fun tasksAreSearchedAndDeleted() {
        p.tap("Tasks")
        p.type("Search tasks", "chapter")
        p.tap("Search tasks")
        // Search results carry the ⌕ prefix; "chapter" matches two of the three titles.
        assertTrue(p.has("⌕ Revise chapter 2") && p.has("⌕ Read the cell chapter"))
        assertFalse(p.has("⌕ Plan the week"))
        // Cancel keeps all three tasks; OK below removes one.
        p.tap("Delete"); p.tap("Cancel")
        assertEquals(3, statuses().size)
        p.tap("Delete"); p.tap("OK")
        assertEquals(2, statuses().size)
    }
}
