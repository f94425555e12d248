/*
 * Opens Profile on the main activity against a fresh local backend and drives its settings rows:
 * an output-language picker stored per content type, and the update check, which either reports up
 * to date or fetches a published build, caches it and starts an install intent. start resets
 * UpdateController's shared state to Idle, because that state outlives a single test.
 */
package app.update

import android.content.Context
import android.content.Intent
import app.server.LocalBackend
import app.start.Phone
import com.selvidor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's settings rows: output languages and the app update, from the start. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var backend: LocalBackend

    @Before fun start() { backend = LocalBackend.start(); UpdateController.updateState.value = Idle }

    @After fun stop() = backend.stop()

    private fun profile() = Phone(MainActivity::class.java).apply { tap("Sign in with Google"); tap("Profile") }

    private fun Phone<*>.waitFor(text: String): Boolean {
        // Up to 40 looks, 250 ms apart, settling the screen between them, so roughly ten seconds
        // before giving up with false.
        repeat(40) { if (texts().any { text in it }) return true; Thread.sleep(250); settle() }
        return false
    }

    @Test
    fun outputLanguageIsKeptPerContentType() {
        val phone = profile()
        phone.tap("Summary language"); phone.tap("English")
        val prefs = phone.activity.getSharedPreferences("selvidor_output_lang_prefs", Context.MODE_PRIVATE)
        // Only the summary key is written; the quiz key stays unset.
        assertEquals("en" to null, prefs.getString("out_lang_summary", null) to prefs.getString("out_lang_quiz", null))
        assertTrue(phone.show(), phone.show().contains("Summary language English"))
    }

    @Test
    fun checkFindsNoNewerBuild() {
        val phone = profile()
        phone.tap("Check button")
        assertTrue(phone.show(), phone.waitFor("up to date"))
    }

    @Test
    fun newerBuildIsDownloadedVerifiedAndHandedToTheInstaller() {
        val apk = "a newer build".toByteArray()
        backend.publishBuild(40, apk)
        val phone = profile()
        // Lets the shadow package manager report that package installs may be requested.
        shadowOf(phone.activity.packageManager).setCanRequestPackageInstalls(true)
        phone.tap("Check button")
        assertTrue(phone.show(), phone.waitFor("What is new in build 40"))
        phone.tap("Now")
        val started = mutableListOf<Intent>()
        var install: Intent? = null
        repeat(40) {
            // Drains every started activity each round, since other intents may arrive before the
            // install one; the first ACTION_VIEW found is kept.
            generateSequence { shadowOf(phone.activity.application).nextStartedActivity }.forEach { started += it }
            install = install ?: started.firstOrNull { it.action == Intent.ACTION_VIEW }
            if (install == null) { Thread.sleep(250); phone.settle() }
        }
        assertEquals("application/vnd.android.package-archive", install?.type)
        // The cached file for build 40 holds exactly the published bytes.
        assertTrue(cachedApkFile(phone.activity, 40).readBytes().contentEquals(apk))
    }
}
