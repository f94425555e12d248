// The plain stand-in for the phone the app runs on: it starts an activity under Robolectric, shows
// its Compose screen as text, and does what a user does (tap, type, pick a file, back, open a
// posted notification), running the main looper after each step until the app is idle. It also
// stands in for the phone's download and push services.
package app.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.h1_2
import androidx.core.content.FileProvider
import java.io.File
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

class Phone<A : Activity>(activityClass: Class<A>, intent: Intent? = null) {
    val controller: ActivityController<A> = Robolectric.buildActivity(activityClass, intent)
    val activity: A get() = controller.get()

    init {
        // One phone at a time: the last one's activity is closed, so its work stops with it.
        current?.close()
        current = this
        app.server.LocalBackend.running?.onStop?.add { close() }
        Robolectric.setupContentProvider(FileProvider::class.java, AUTHORITY)
        controller.setup()
        settle()
    }

    /** Closes the activity, as leaving the app would; its coroutines and view models end. */
    fun close() {
        runCatching { controller.pause().stop().destroy() }
        if (current === this) current = null
    }

    private fun composeView(v: View?): h1_2? = when (v) {
        is h1_2 -> v
        is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { composeView(v.getChildAt(it)) }.firstOrNull()
        else -> null
    }

    private val view: h1_2 get() = composeView(activity.window.decorView) ?: error("no Compose screen is shown")

    fun show(): String = view.screen.dump()

    fun texts(): List<String> = view.screen.texts()

    /** The phone's download service: fetches each download the app queued to its destination. */
    private fun runDownloads() {
        val manager = activity.getSystemService(android.app.DownloadManager::class.java) ?: return
        val downloads = shadowOf(manager)
        for (id in 0L..downloads.requestCount.toLong()) {
            val request = downloads.getRequest(id)?.let { shadowOf(it) } ?: continue
            if (request.status == android.app.DownloadManager.STATUS_SUCCESSFUL || request.status == android.app.DownloadManager.STATUS_FAILED) continue
            request.status = try {
                val target = File(request.destination.path!!).apply { parentFile?.mkdirs() }
                java.net.URL(request.uri.toString()).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
                android.app.DownloadManager.STATUS_SUCCESSFUL
            } catch (e: java.io.IOException) {
                android.app.DownloadManager.STATUS_FAILED
            }
        }
    }

    private var messaging: com.google.firebase.messaging.FirebaseMessagingService? = null

    /** The phone's push service: hands each push the local backend made for this install to the app's messaging service. */
    private fun deliverPushes() {
        val backend = app.server.LocalBackend.running ?: return
        if (backend.state { it.pushes.isEmpty() }) return
        val pushes = backend.takePushes(com.google.firebase.messaging.FirebaseMessaging.getInstance().token.result)
        if (pushes.isEmpty()) return
        val service = messaging ?: run {
            val filter = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(activity.packageName)
            val name = activity.packageManager.queryIntentServices(filter, 0).firstOrNull()?.serviceInfo?.name ?: return
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildService(activity.classLoader.loadClass(name) as Class<android.app.Service>).create().get()
                as com.google.firebase.messaging.FirebaseMessagingService
        }.also { messaging = it }
        for (push in pushes) {
            val data = push.optJSONObject("data")?.let { d -> d.keySet().associateWith { d.optString(it) } }.orEmpty() + ("kind" to push.optString("kind"))
            val body = if (push.isNull("body")) null else push.optString("body")
            service.onMessageReceived(com.google.firebase.messaging.RemoteMessage(push.optString("id"), data,
                com.google.firebase.messaging.RemoteMessage.Notification(push.optString("title"), body)))
        }
    }

    private val notificationManager get() = activity.getSystemService(android.app.NotificationManager::class.java)!!

    private fun android.service.notification.StatusBarNotification.words(): String {
        val extras = notification.extras
        return listOfNotNull(extras.getCharSequence(android.app.Notification.EXTRA_TITLE), extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).joinToString(": ")
    }

    /** The notifications the app has posted, as the phone's shade lists them (title: text), newest first. */
    fun notifications(): List<String> = notificationManager.activeNotifications.sortedByDescending { it.postTime }.map { it.words() }

    /** Opens the posted notification showing [words]: the app gets the intent it put in it, and an auto-cancel one goes. */
    fun openNotification(words: String): Boolean {
        val posted = notificationManager.activeNotifications.sortedByDescending { it.postTime }
        val n = posted.firstOrNull { it.words().equals(words.trim(), ignoreCase = true) }
            ?: posted.firstOrNull { it.words().contains(words.trim(), ignoreCase = true) } ?: return false
        val intent = n.notification.contentIntent?.let { shadowOf(it).savedIntent } ?: return false
        if (n.notification.flags and android.app.Notification.FLAG_AUTO_CANCEL != 0) notificationManager.cancel(n.tag, n.id)
        // The app's own activity is on top: a single-top launch hands it the intent.
        controller.newIntent(intent)
        settle()
        return true
    }

    /**
     * The activities the app started for other apps since the last call (share sheets, viewers,
     * the installer, pickers), one line each: action, type, URI (and a shared text).
     */
    fun startedOutside(): List<String> {
        val started = generateSequence { shadowOf(activity.application).nextStartedActivity }.toList().asReversed()
        return started.filter { it.component?.packageName != activity.packageName }.map { i ->
            val chooser = i.action == Intent.ACTION_CHOOSER
            val target = if (chooser) i.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java) ?: i else i
            val uri = target.data ?: target.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
            val text = target.getCharSequenceExtra(Intent.EXTRA_TEXT)?.toString()?.replace('\n', ' ')?.take(80)?.let { "\"$it\"" }
            "(started for another app${if (chooser) ", through the chooser" else ""}: " +
                listOfNotNull(target.action, target.type, uri?.toString(), text).joinToString(" ") + ")"
        }
    }

    /** Runs the main looper, in step with the wall clock, until nothing has run for a while (10 s at most). */
    fun settle(maxMillis: Long = 10_000, minMillis: Long = 0) {
        val looper = ShadowLooper.shadowMainLooper()
        val start = System.currentTimeMillis()
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < maxMillis) {
            runDownloads()
            deliverPushes()
            val busy = !looper.isIdle || app.server.LocalBackend.running?.busy == true
            looper.idleFor(Duration.ofMillis(20))
            if (busy) quietSince = System.currentTimeMillis()
            if (System.currentTimeMillis() - quietSince > 600 && System.currentTimeMillis() - start >= minMillis) break
            Thread.sleep(20)
        }
    }

    /** Lets [seconds] pass on the phone (the app's timers and polls run), then runs until idle. */
    fun wait(seconds: Int) = settle(seconds * 1000L + 10_000, seconds * 1000L)

    fun tap(words: String): Boolean = view.screen.tap(words).also { settle() }

    /** FIELD may be quoted; unquoted, the longest leading words that name a field are taken. */
    fun typeCommand(args: String): Boolean {
        val a = args.trim()
        if (a.startsWith("\"")) {
            val end = a.indexOf('"', 1)
            if (end > 0) return type(a.substring(1, end), a.substring(end + 1).trim())
        }
        val words = a.split(" ")
        for (n in words.size - 1 downTo 1) {
            val field = words.take(n).joinToString(" ")
            if (view.screen.type(field, words.drop(n).joinToString(" "))) {
                settle()
                return true
            }
        }
        return false
    }

    fun type(field: String, text: String): Boolean = view.screen.type(field, text).also { settle() }

    /**
     * "TEXT x1 y1 x2 y2": drags across what shows TEXT between two points given in parts of its size
     * (0..1); "TEXT x1 y1 x2 y2 x3 y3 x4 y4" moves a second finger from (x3, y3) to (x4, y4) too.
     */
    fun dragCommand(args: String): Boolean {
        val words = args.trim().split(" ")
        val eight = words.takeLast(8).mapNotNull { it.toFloatOrNull() }
        if (words.size >= 9 && eight.size == 8) {
            return drag(words.dropLast(8).joinToString(" "), eight[0], eight[1], eight[2], eight[3], eight.drop(4))
        }
        val at = words.takeLast(4).mapNotNull { it.toFloatOrNull() }
        if (words.size < 5 || at.size != 4) return false
        return drag(words.dropLast(4).joinToString(" "), at[0], at[1], at[2], at[3])
    }

    fun drag(words: String, x1: Float, y1: Float, x2: Float, y2: Float, second: List<Float>? = null): Boolean =
        view.screen.drag(words, x1, y1, x2, y2, second = second).also { settle() }

    /** Answers the app's pending file request with [file], as a picker would. */
    fun pick(file: File): Boolean {
        val shadow = shadowOf(activity)
        // Only a picker is answered: a pending permission request (the one at start) is passed over.
        var request = shadow.nextStartedActivityForResult ?: return false
        while (request.intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") request = shadow.nextStartedActivityForResult ?: return false
        val uri: Uri = FileProvider.getUriForFile(activity, AUTHORITY, file.absoluteFile)
        shadow.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settle()
        return true
    }

    fun back() {
        if (!view.screen.dismissDialog()) activity.onBackPressed()
        settle()
    }

    companion object {
        const val AUTHORITY = "com.selvidor.app.fileprovider"
        private var current: Phone<*>? = null
    }
}
