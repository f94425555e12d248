/*
 * Drives summary and diagram generation through MainActivity against a LocalBackend started for
 * each test instance. Each test seeds a text document, opens a route the way a tapped notification
 * does and presses buttons by their text. It then advances the main looper until the expected text
 * appears, since the jobs poll on a timer. Results are checked on screen, in the jobs the backend
 * recorded for the user, and in the text PDFBox extracts from the PDF the app hands to a viewer.
 */
package app.diagram

import android.content.Intent
import app.api.viewContent
import app.planner.model.PageScope
import app.server.LocalBackend
import com.selvidor.app.feature.planner.PlannerTestHost
import com.selvidor.app.feature.planner.press
import app.start.Phone
import com.selvidor.app.MainActivity
import java.net.URL
import java.time.Duration
import org.apache.pdfbox.Loader
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The summary and diagram screens as the nav host opens them, against the local backend. */
@RunWith(RobolectricTestRunner::class)
class GenerationJobsTest {
    private val backend = LocalBackend.start()
    private val email = "student@example.com"

    @After
    fun stop() = backend.stop()

    /**
     * Joins the pages with form feeds, one page per argument, and returns the new document's id.
     */
    private fun doc(title: String, vararg pages: String) =
        backend.addDocument(email, title, "text/plain", pages.joinToString("\u000c").toByteArray()).id

    private fun cells() = doc("Cells", "Cells divide by mitosis in the body tissue.", "Membranes hold the cell together tightly.")

    /** Signs in and opens [route] as a tapped notification does. */
    private fun open(route: String, phone: Phone<MainActivity>? = null): Phone<MainActivity> {
        // Without a phone, a new app is launched and signed in. With one, the same running
        // activity receives the route.
        val p = phone ?: Phone(MainActivity::class.java).also { assertTrue(it.tap("Sign in with Google")) }
        // The route travels as the selvidor.notification.route extra of a new intent sent to the
        // running activity.
        p.controller.newIntent(Intent(p.activity, MainActivity::class.java).putExtra("selvidor.notification.route", route))
        p.settle()
        return p
    }

    /** Runs the app's clock ahead (the jobs poll every 3 s) until [text] shows. */
    private fun Phone<*>.waitFor(text: String): Phone<*> {
        // Runs up to 200 rounds of 500 ms of looper time, 100 s of app time in all, matching any
        // text that contains the one wanted. If it never shows, it throws with the whole screen
        // listed.
        repeat(200) {
            if (texts().any { text in it }) return this
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500))
            Thread.sleep(10)
        }
        throw AssertionError("no '$text' in:\n" + show())
    }

    /**
     * Fails the test with the screen shown when nothing with these words can be tapped.
     */
    private fun Phone<*>.press(words: String) = assertTrue(show(), tap(words))

    /**
     * Every generation job the backend recorded for the student, used to check what the app asked
     * for.
     */
    private fun jobs() = backend.user(email).jobs.values

    /** The text of the PDF the app hands to a viewer. */
    private fun Phone<MainActivity>.openedPdf(): String {
        press("Open PDF")
        // The PDF is opened by starting a viewer activity, and the test fetches that activity's
        // data URI directly as a URL.
        val url = shadowOf(activity).nextStartedActivity.data.toString()
        return Loader.loadPDF(URL(url).readBytes()).use { PDFTextStripper().getText(it) }
    }

    @Test
    fun summaryOfPagesIsMadeFromTheirText() {
        // Two blank pages, so the document exists but has no text.
        val blank = doc("Blank", " ", " ")
        val phone = open("doc/${cells()}/summary?from=1&to=2")
        phone.press("Generate")
        // Waits for the status line first and then for the finished result's Open PDF button.
        phone.waitFor("Status mapping").waitFor("Open PDF")
        assertTrue(phone.openedPdf().replace("\n", " ").contains("mitosis"))
        // A document without text is not ready: the start fails with the reason the app maps.
        open("doc/$blank/summary", phone).press("Generate")
        phone.waitFor("Not found").waitFor("Retry")
    }

    @Test
    fun leftGenerationIsTakenUpAgain() {
        val id = cells()
        val phone = open("doc/$id/summary?from=1&to=2")
        phone.press("Generate")
        // Leaves the screen while the job runs. Reopening the same route must take the job up
        // again rather than start a second one, hence exactly one job.
        phone.back()
        open("doc/$id/summary?from=1&to=2", phone).waitFor("Resuming")
        phone.waitFor("Open PDF")
        assertEquals(1, jobs().size)
    }

    @Test
    fun styleIsChosenAndLockedOptionsStayLocked() {
        val phone = open("doc/${cells()}/summary?from=1&to=2")
        phone.press("Sheet title")
        phone.press("Classic (Pro)")
        // Tapping the Pro-only style shows the lock message for the Pro tier.
        phone.waitFor("Locked in tier: Pro")
        phone.press("Cairo")
        // Cairo is set before generating, and the restyle later changes the font to Tajawal.
        phone.press("Use before generate")
        phone.press("Generate")
        phone.waitFor("Summary restyle").press("Summary restyle")
        phone.press("Tajawal")
        phone.press("Apply")
        phone.waitFor("signature · paper · tajawal · md")
        // The style line is still there after a visit to the reader.
        phone.press("Summary open reader")
        phone.back()
        phone.waitFor("signature · paper · tajawal · md")
        // The backend's only job holds the final font, and the PDF it produced contains the font
        // name.
        assertEquals("tajawal", jobs().single().style.optString("font"))
        assertTrue(phone.openedPdf().contains("tajawal"))
    }

    @Test
    fun diagramShowsWithItsNote() {
        val phone = open("doc/${cells()}/diagram")
        // Stores the diagram output language before Generate so the request carries it. commit
        // writes synchronously, so the value is in place before the tap.
        phone.activity.getSharedPreferences("selvidor_output_lang_prefs", 0).edit().putString("out_lang_diagram", "en").commit()
        phone.press("Generate")
        phone.waitFor("Diagram view").press("Diagram view")
        // The diagram is asked for in the output language set for diagrams.
        assertEquals("en", jobs().single().lang)
        assertTrue(phone.show(), phone.diagram().contains("mitosis"))
        phone.press("Diagram note open")
        phone.waitFor("Diagram note title").waitFor("mitosis")
    }

    @Test
    fun diagramThemeChanges() {
        val phone = open("doc/${cells()}/diagram")
        phone.press("Generate")
        phone.waitFor("Diagram view").press("Diagram view")
        phone.waitFor("Sepia")
        // Before any change, Light is shown bracketed and disabled.
        assertTrue(phone.show(), "[Light] (disabled)" in phone.show())
        phone.press("Dark")
        phone.waitFor("Dark")
        // A further second of looper time and a settle let the theme change finish before the
        // backend job is read.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1))
        phone.settle()
        assertEquals("dark", jobs().single().theme)
        assertTrue(phone.show(), phone.diagram().contains("mitosis"))
    }

    @Test
    fun savedDiagramOpensFromItsNotification() {
        val phone = open("doc/${cells()}/diagram")
        phone.press("Generate")
        // A fresh result is not saved yet and says so; the saved one, reopened, does not.
        assertTrue(phone.show(), "Diagram save note" in phone.waitFor("Diagram view").texts())
        // Opening the notifications route on the same phone and tapping the Cells entry reopens
        // the saved diagram.
        open("notifications", phone).press("• Cells")
        assertTrue(phone.show(), "Diagram save note" !in phone.waitFor("Diagram view").texts())
        phone.press("Diagram view")
        assertTrue(phone.show(), phone.diagram().contains("mitosis"))
    }

    @Test
    fun summaryOpensTheReader() {
        // Uses PlannerTestHost instead of MainActivity to show viewContent on its own, with a
        // reader callback that records doc@page.
        val host = PlannerTestHost()
        val id = host.addText("Atoms", "Atoms have a dense nucleus.", "Electrons orbit the nucleus quickly.").id
        var opened: String? = null
        // The scope is page 2 alone, so the reader must open on page 2.
        val view = host.show { viewContent(ViewMode.SUMMARY, id, PageScope(2, 2), null, { doc, page -> opened = "$doc@$page" }, {}) }
        view.press("Generate")
        // Advances up to 400 rounds of 300 ms until the reader button shows, without failing here.
        // The press below fails if it never appears.
        repeat(400) { if ("Summary open reader" !in view.screen.texts()) { ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(300)); Thread.sleep(20) } }
        view.press("Summary open reader")
        assertEquals("$id@2", opened)
        host.close()
    }

    /** The labels of the diagram on screen (the drawing's description). */
    private fun Phone<*>.diagram(): String = show().lines().firstOrNull { "·" in it && "Cells" in it } ?: ""
}
