// Stands in for the app's own backend, auth server and file storage, which can't be had: a small
// HTTP server on 127.0.0.1 that keeps its state in memory, and the JVM-wide URL routing that sends
// the app's requests for the backend's hosts to it when the setting `selvidor.backend` is set.
package app.server

import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.URLStreamHandlerFactory
import java.security.MessageDigest
import java.time.Instant
import java.time.temporal.ChronoUnit

/**
 * The local backend. [start] runs a server, points the setting `selvidor.backend` at it and
 * installs the URL routing; tests read and seed its state through the members below.
 */
class LocalBackend private constructor(port: Int) {
    val store = Store()
    internal val backend = Backend(store)
    private val front = HttpFront(port) { backend.dispatch(it) }
    val port: Int get() = front.port
    val url: String get() = "http://127.0.0.1:$port"

    /** True while a request is being answered or one ended in the last 150 ms. */
    val busy: Boolean get() = front.inFlight.get() > 0 || System.nanoTime() - front.lastActivity < 150_000_000L

    /** What else ends with this server (the phone started against it). */
    val onStop = java.util.concurrent.CopyOnWriteArrayList<() -> Unit>()

    fun stop() {
        onStop.forEach { runCatching(it) }
        // The closed phones' calls still on the wire end here, not against the next test's server.
        val end = System.nanoTime() + 3_000_000_000L
        while (front.inFlight.get() > 0 && System.nanoTime() < end) Thread.sleep(10)
        front.stop()
        if (System.getProperty(PROPERTY) == url) System.clearProperty(PROPERTY)
        if (running === this) running = null
    }

    /** Runs [block] under the server's lock, for reading or changing its state. */
    fun <T> state(block: (Store) -> T): T = synchronized(store) { block(store) }

    /** The user with this e-mail, made if there is none yet (as the first sign-in would). */
    fun user(email: String, name: String = email.substringBefore('@')): User = state { s ->
        s.userByEmail(email) ?: User(java.util.UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString(), email, name, s.iso()).also { s.users[it.id] = it }
    }

    fun documents(email: String): List<Doc> = state { user(email).docs.values.toList() }

    /** Adds a document as if it had been uploaded and confirmed. */
    fun addDocument(email: String, title: String, mime: String, bytes: ByteArray): Doc = state {
        val u = user(email)
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        backend.library.create(u, title, mime, bytes.size.toLong(), sha).also { d -> d.bytes = bytes; backend.library.process(u, d) }
    }

    /** Grants a paid tier, as the payment approval outside this server would. */
    fun grantSubscription(email: String, tierCode: String, days: Long = 30) = state { s ->
        val now = s.now()
        user(email).subscription = Subscription(tierCode, now, now.plus(days, ChronoUnit.DAYS))
        user(email).approvals.filter { it.optString("status") == "pending" && it.optString("tier_code") == tierCode }.forEach { it.put("status", "approved") }
    }

    /** Publishes build [versionCode] (its APK [bytes]) for the app's update check to offer. */
    fun publishBuild(versionCode: Int, bytes: ByteArray, mandatory: Boolean = false) = state { s ->
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        s.build = org.json.JSONObject().put("version_code", versionCode).put("version_name", "build $versionCode")
            .put("url", backend.putFile("application/vnd.android.package-archive", bytes, "apk")).put("checksum", sha)
            .put("mandatory", mandatory).put("notes", "What is new in build $versionCode")
    }

    /** Takes the pushes waiting for device [token] (the notifications made since), oldest first. */
    fun takePushes(token: String): List<org.json.JSONObject> = state { s ->
        s.pushes.filter { it.first == token }.map { it.second }.also { s.pushes.removeAll { it.first == token } }
    }

    /** Every access token issued so far gets 401 from now on, so the app has to refresh. */
    fun expireAccessTokens() = state { backend.auth.expireAll() }

    /** Moves the server's clock on (plan days unlock, tokens expire, reviews fall due). */
    fun advanceClock(seconds: Long) = state { it.clockOffsetSec += seconds }

    fun now(): Instant = store.now()

    companion object {
        /** The setting that points the app at the local server, e.g. `http://127.0.0.1:8765`. */
        const val PROPERTY = "selvidor.backend"

        /** The last server started in this class loader. */
        @JvmStatic var running: LocalBackend? = null
            private set

        /** Starts a server (port from `selvidor.backend.port`, else a free one), sets the setting, installs the routing. */
        @JvmStatic
        fun start(): LocalBackend {
            val server = LocalBackend(System.getProperty("selvidor.backend.port")?.toIntOrNull() ?: 0)
            System.setProperty(PROPERTY, server.url)
            LocalRoutes.install()
            // The setting `selvidor.build` (an APK's path) publishes that file as build `selvidor.build.version` (default 1000).
            System.getProperty("selvidor.build")?.let { server.publishBuild(System.getProperty("selvidor.build.version")?.toIntOrNull() ?: 1000, java.io.File(it).readBytes()) }
            running = server
            return server
        }
    }
}

/**
 * JVM-wide URL routing: while `selvidor.backend` is set, http and https requests for the
 * backend's hosts go to that address over plain HTTP (same path and query); other hosts are left
 * alone. The hosts: the API (`api.backend.example`), the proxy host (`student.example`), the
 * fallback IP (`203.0.113.10`), any other `*.example` host (auth, storage), Supabase hosts, and
 * any listed in `selvidor.backend.hosts` (comma-separated).
 */
object LocalRoutes : URLStreamHandlerFactory {
    private const val INSTALLED = "selvidor.backend.routes"

    // Made before the factory is installed, so they carry the JDK's own handlers; a URL built
    // with one of them as context and the same protocol keeps that handler.
    private val plainHttp = URL("http://127.0.0.1/")
    private val plainHttps = URL("https://127.0.0.1/")

    /** Installs the routing once per JVM (Robolectric's class loaders share java.net). */
    @Synchronized
    fun install() {
        if (System.getProperty(INSTALLED) != null) return
        URL.setURLStreamHandlerFactory(this)
        System.setProperty(INSTALLED, "installed")
    }

    fun routed(host: String): Boolean {
        val h = host.lowercase().trim('[', ']')
        val extra = System.getProperty("selvidor.backend.hosts").orEmpty().split(',').map { it.trim().lowercase() }
        return h == "203.0.113.10" || h.endsWith(".example") || h == "example" || h.endsWith(".supabase.co") || h in extra
    }

    override fun createURLStreamHandler(protocol: String): URLStreamHandler? = when (protocol) {
        "http" -> Handler(plainHttp, 80)
        "https" -> Handler(plainHttps, 443)
        else -> null
    }

    private class Handler(private val plain: URL, private val port: Int) : URLStreamHandler() {
        override fun getDefaultPort() = port
        override fun openConnection(u: URL): URLConnection = target(u).openConnection()
        override fun openConnection(u: URL, p: Proxy): URLConnection = target(u).openConnection(p)

        private fun target(u: URL): URL {
            val backend = System.getProperty(LocalBackend.PROPERTY)
            return if (!backend.isNullOrBlank() && routed(u.host)) URL(plainHttp, backend.trimEnd('/') + u.file)
            else URL(plain, u.toString())
        }
    }
}
