// Stands in for the app's own backend, which can't be had: the HTTP plumbing of the local
// replacement server (JDK HttpServer, a small router, JSON and event-stream replies).
package app.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

/** An error answered as `{"error":{"code":...}}`, the shape the app's parseErrorCode reads. */
class ApiError(val status: Int, val code: String, message: String = code) : RuntimeException(message)

fun fail(status: Int, code: String, message: String = code): Nothing = throw ApiError(status, code, message)

/** A raw reply (files, SVG, PDF) or a JSON body with another status. */
class Reply(val status: Int, val type: String, val bytes: ByteArray)

/** An event stream: one `data: <json>` line and a blank line per event. */
class EventStream(val events: List<JSONObject>)

/** JSONObject from pairs; null values are left out (the app reads a JSON null as the text "null"). */
fun obj(vararg pairs: Pair<String, Any?>): JSONObject {
    val o = JSONObject()
    for ((k, v) in pairs) if (v != null) o.put(k, if (v is Collection<*>) JSONArray(v) else v)
    return o
}

fun arr(items: Iterable<Any?>): JSONArray = JSONArray().also { a -> items.forEach { a.put(it) } }

fun JSONObject.str(key: String): String? = if (isNull(key)) null else optString(key).takeIf { it.isNotBlank() }

fun JSONObject.strings(key: String): List<String> =
    optJSONArray(key)?.let { a -> (0 until a.length()).mapNotNull { a.optString(it).takeIf(String::isNotBlank) } } ?: emptyList()

class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    private val headers: Map<String, String>,
    val body: ByteArray,
) {
    var params: Map<String, String> = emptyMap()
    private var caller: User? = null
    var user: User
        get() = caller ?: fail(401, "auth.unauthorized")
        set(value) { caller = value }

    val json: JSONObject by lazy {
        val text = String(body, Charsets.UTF_8).trim()
        if (text.isEmpty()) JSONObject() else try { JSONObject(text) } catch (e: Exception) { fail(400, "bad_json") }
    }

    fun header(name: String): String? = headers[name.lowercase()]
    fun p(name: String): String = params.getValue(name)
}

class Route(val methods: Set<String>, val parts: List<String>, val public: Boolean, val handle: (Call) -> Any?)

/** Routes by verb and path pattern (`{name}` segments); literal routes are registered first. */
class Router {
    val routes = mutableListOf<Route>()

    private fun add(methods: Set<String>, pattern: String, public: Boolean, h: (Call) -> Any?) {
        routes += Route(methods, pattern.trim('/').split('/'), public, h)
    }

    fun get(p: String, public: Boolean = false, h: (Call) -> Any?) = add(setOf("GET"), p, public, h)
    fun post(p: String, public: Boolean = false, h: (Call) -> Any?) = add(setOf("POST"), p, public, h)
    fun put(p: String, h: (Call) -> Any?) = add(setOf("PUT"), p, false, h)
    fun delete(p: String, h: (Call) -> Any?) = add(setOf("DELETE"), p, false, h)

    /** Partial updates: the app sends them as POST; PUT, PATCH and the override header work too. */
    fun update(p: String, h: (Call) -> Any?) = add(setOf("POST", "PUT", "PATCH"), p, false, h)

    fun match(method: String, path: String): Pair<Route, Map<String, String>>? {
        val segs = path.trim('/').split('/')
        var pathMatched = false
        for (r in routes) {
            if (r.parts.size != segs.size) continue
            val params = HashMap<String, String>()
            val ok = r.parts.indices.all { i ->
                val part = r.parts[i]
                if (part.startsWith("{")) { params[part.trim('{', '}')] = segs[i]; segs[i].isNotEmpty() } else part == segs[i]
            }
            if (!ok) continue
            pathMatched = true
            if (method in r.methods) return r to params
        }
        if (pathMatched) fail(405, "method_not_allowed")
        return null
    }
}

/** The listening side: parses each exchange into a [Call] and writes what the handler returns. */
class HttpFront(port: Int, private val dispatch: (Call) -> Any?) {
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "local-backend").apply { isDaemon = true } }
    val port: Int get() = server.address.port

    /** Requests being answered now, and when the last one ended: how tests tell the app is idle. */
    val inFlight = java.util.concurrent.atomic.AtomicInteger()
    @Volatile var lastActivity: Long = System.nanoTime()

    init {
        server.executor = pool
        server.createContext("/") { ex -> serve(ex) }
        server.start()
    }

    fun stop() {
        server.stop(0)
        pool.shutdownNow()
    }

    private fun serve(ex: HttpExchange) {
        inFlight.incrementAndGet()
        try {
            serveCounted(ex)
        } finally {
            lastActivity = System.nanoTime()
            inFlight.decrementAndGet()
        }
    }

    private fun serveCounted(ex: HttpExchange) {
        try {
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
            val verb = headers["x-http-method-override"]?.uppercase()?.takeIf { it.isNotBlank() } ?: ex.requestMethod.uppercase()
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val k = it.substringBefore('=')
                URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }
            val body = ex.requestBody.use { it.readBytes() }
            val call = Call(verb, ex.requestURI.rawPath, query, headers, body)
            val result = try { dispatch(call) } catch (e: ApiError) {
                Reply(e.status, "application/json", obj("error" to obj("code" to e.code, "message" to e.message)).toString().toByteArray())
            }
            write(ex, result)
        } catch (e: Throwable) {
            System.err.println("local backend: ${ex.requestMethod} ${ex.requestURI}: $e")
            runCatching { send(ex, 500, "application/json", obj("error" to obj("code" to "internal")).toString().toByteArray()) }
        } finally {
            ex.close()
        }
    }

    private fun write(ex: HttpExchange, result: Any?) {
        when (result) {
            is Reply -> send(ex, result.status, result.type, result.bytes)
            is EventStream -> {
                ex.responseHeaders.add("Content-Type", "text/event-stream; charset=utf-8")
                ex.responseHeaders.add("Cache-Control", "no-cache")
                ex.sendResponseHeaders(200, 0)
                ex.responseBody.use { out ->
                    for (e in result.events) {
                        out.write("data: $e\n\n".toByteArray(Charsets.UTF_8))
                        out.flush()
                    }
                }
            }
            is JSONObject, is JSONArray -> send(ex, 200, "application/json", result.toString().toByteArray())
            else -> send(ex, 200, "application/json", "{}".toByteArray())
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }
}
