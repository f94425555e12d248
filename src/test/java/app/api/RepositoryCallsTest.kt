/*
 * Calls each repository once against an in-process HttpServer on a free local port. The server
 * answers from a fixed map of request URI to JSON body, so each parse can be checked in isolation.
 * Setup builds SelviDorApi on the server's address and sets the shared bearerToken. Teardown
 * clears the token and stops the server. The tests assert on the parsed models, including the
 * values filled in for fields the canned JSON leaves out.
 */
package app.api

import app.planner.model.AppNotification
import app.planner.model.ItemKind
import app.planner.model.PlanList
import app.planner.model.PlanSummary
import app.planner.model.QuizQuestion
import app.planner.model.WorkspaceContents
import app.planner.model.WorkspaceItem
import com.selvidor.app.data.model.QuizType
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** One call of each repository the app builds, against a small server answering as the backend does. */
@RunWith(RobolectricTestRunner::class)
class RepositoryCallsTest {
    /**
     * Keys are the full request URI with its query, as the handler looks them up. A call whose
     * path or query differs from a key gets the 404 answer.
     */
    private val answers = mapOf(
        "/plans" to """{"plans":[{"id":"p1","title":"Biology","status":"paused","day_count":10,"percent":130}],
            "streak":{"current":3,"longest":5,"today_done":true},"can_create":false,
            "heatmap":[{"date":"2025-01-02","minutes":25}]}""",
        "/plans/sessions/s1/quiz" to """{"quiz_id":"q1","questions":[{"id":"a","type":"MCQ","text":"Cells?",
            "options":["yes","no"]}]}""",
        "/workspace/items?kind=quiz" to """{"items":[{"id":"i1","kind":"quiz","title":"Quiz 1","pinned_at":"2025-01-01"}],
            "totals":{"quiz":1,"bogus":4}}""",
        "/workspace/folders" to """{"folders":[{"id":"f1","name":"Term 1"}],"max_folders":5}""",
        "/notifications?limit=20" to """{"unread_count":2,"items":[{"id":"n1","title":"Plan ready","data":{"plan_id":"p1"}}]}""",
    )
    /**
     * The Authorization header of every request received, or null where it is absent, so a test
     * can check which token was sent.
     */
    private val authorizations = mutableListOf<String?>()
    private lateinit var server: HttpServer
    private lateinit var api: SelviDorApi

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, which is read back from server.address when the
        // base URL is built.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            authorizations += exchange.requestHeaders.getFirst("Authorization")
            val answer = answers[exchange.requestURI.toString()]
            val bytes = (answer ?: "{}").toByteArray()
            // Any URI outside the map gets a 404 with an empty JSON object as its body.
            exchange.sendResponseHeaders(if (answer != null) 200 else 404, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        api = SelviDorApi("http://127.0.0.1:${server.address.port}")
        bearerToken = "token-1"
    }

    @After
    fun stop() {
        bearerToken = null
        server.stop(0)
    }

    @Test
    fun planListIsParsedForThePlanner() {
        // The plan list is the only request made in this test, which the single() on
        // authorizations at the end relies on.
        val list = runBlocking { TaskApiClient(api).fetchSettings() }.getOrThrow()
        val plan = list.plans.single() as PlanSummary
        assertEquals("Biology", plan.title)
        // The entry says 130 percent, so the list shows the capped 100.
        assertEquals(100, plan.percent)
        assertEquals(3, list.streak.current)
        assertEquals(false, list.canCreate)
        // The heatmap array becomes a map from date to minutes.
        assertEquals(mapOf("2025-01-02" to 25), list.studiedMinutes)
        assertEquals("Bearer token-1", authorizations.single())
    }

    @Test
    fun sessionQuizKeepsTheQuestionType() {
        val quiz = runBlocking { PlanRemoteSource(api).fetchSessionQuiz("s1") }.getOrThrow()
        val question = quiz.questions.single() as QuizQuestion
        assertEquals("q1", quiz.quizId)
        // The canned quiz has no difficulty, and its question has no page reference, so medium and
        // page 1 are filled in by the parser.
        assertEquals("medium", quiz.difficulty)
        assertEquals(QuizType.MCQ.code, question.type)
        assertEquals(listOf("yes", "no"), question.options)
        assertEquals(1, question.pageRef)
    }

    @Test
    fun workspaceListingJoinsItemsAndFolders() {
        val contents = runBlocking { StudyApi(api).requestTask("f0", ItemKind.Quiz) }.getOrThrow() as WorkspaceContents
        val item = contents.items.single() as WorkspaceItem
        assertEquals("Quiz 1", item.title)
        assertEquals(ItemKind.Quiz, item.kind)
        // The presence of pinned_at marks the item as pinned.
        assertTrue(item.isPinned)
        // Only known kinds are kept in the totals. The bogus count of 4 is dropped, leaving the
        // quiz total of 1.
        assertEquals(mapOf(ItemKind.Quiz to 1), contents.totals)
        // The folder count and the limit of 5 come from the /workspace/folders answer and are
        // joined with the item listing.
        assertEquals(1, contents.folderCount)
        assertEquals(5, contents.maxFolders)
    }

    @Test
    fun notificationsUpdateTheUnreadCount() {
        val repository = PlanRepositoryImpl(api)
        val items = runBlocking { repository.fetchDay(20) }.getOrThrow()
        val first = items.single() as AppNotification
        // The notification has no kind field, so it reads as broadcast.
        assertEquals("broadcast", first.kind)
        assertEquals(mapOf("plan_id" to "p1"), first.data)
        // The unread_count of 2 from the response is published to repository.state.
        assertEquals(2, repository.state.value)
        // A call the server does not know gets a 404, which comes back as a failed Result rather
        // than a thrown exception.
        assertTrue(runBlocking { repository.fetchPlanById("missing") }.isFailure)
    }
}
