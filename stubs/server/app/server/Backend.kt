// Stands in for the app's own backend, which can't be had: dispatch (API under /v1, the auth
// `/token` endpoint, file storage), the shared helpers, and the tier limits.
package app.server

import org.json.JSONObject

/** Limits of what a user's tier allows; a user without a granted subscription is on the free tier. */
class Limits(
    val tierCode: String, val tierName: String, val docsLimit: Int, val maxPagesDoc: Int, val storageBytes: Long,
    val maxUploadBytes: Long, val features: List<String>, val priceIqd: Int, val budgetUsd: String,
)

class Backend(val store: Store) {
    val auth = Auth(store)
    val library = Library(this)
    val plans = Plans(this)
    val studio = Studio(this)
    val chat = Chat(this)
    val account = Account(this)
    private val router = Router()

    init {
        account.routes(router)
        library.routes(router)
        plans.routes(router)
        studio.routes(router)
        chat.routes(router)
    }

    fun dispatch(c: Call): Any? {
        if (c.path.endsWith("/token")) return synchronized(store) { auth.token(c) }
        if (c.path.startsWith("/storage/")) return synchronized(store) { storage(c) }
        val path = c.path.removePrefix("/v1").ifEmpty { "/" }
        val (route, params) = router.match(c.method, path) ?: fail(404, "not_found")
        c.params = params
        return synchronized(store) {
            if (route.public) runCatching { c.user = auth.bearer(c) } else c.user = auth.bearer(c)
            route.handle(c)
        }
    }

    // ---- storage: presigned uploads and the files the server hands out ----

    private val storageBase = "https://storage.backend.example/storage/v1/object"

    fun uploadUrl(kind: String, id: String, token: String) = "$storageBase/upload/sign/$kind/$id?token=$token"

    /** Keeps [bytes] as a file and returns its public URL. */
    fun putFile(mime: String, bytes: ByteArray, ext: String): String {
        val id = Store.token()
        store.files[id] = mime to bytes
        return "$storageBase/public/files/$id.$ext"
    }

    private fun storage(c: Call): Any? {
        val parts = c.path.removePrefix("/storage/v1/object/").split('/')
        if (c.method == "PUT" && parts.size == 4 && parts[0] == "upload" && parts[1] == "sign") {
            val token = c.query["token"]
            val owner = store.users.values
            when (parts[2]) {
                "documents" -> {
                    val doc = owner.firstNotNullOfOrNull { it.docs[parts[3]] }?.takeIf { it.uploadToken == token } ?: fail(403, "storage.bad_signature")
                    doc.bytes = c.body
                }
                "agent" -> {
                    val up = owner.firstNotNullOfOrNull { it.uploads[parts[3]] }?.takeIf { it.token == token } ?: fail(403, "storage.bad_signature")
                    up.bytes = c.body
                }
                else -> fail(404, "not_found")
            }
            return obj("Key" to parts.drop(2).joinToString("/"))
        }
        if (c.method == "GET" && parts.size == 3 && parts[0] == "public" && parts[1] == "files") {
            val (mime, bytes) = store.files[parts[2].substringBefore('.')] ?: fail(404, "not_found")
            return Reply(200, mime, bytes)
        }
        fail(404, "not_found")
    }

    // ---- shared helpers ----

    fun limits(u: User): Limits = tier(u.subscription?.takeIf { it.endsAt.isAfter(store.now()) }?.tierCode ?: "")

    /** The free tier ("") and the paid ones a subscription request may name. */
    fun tier(code: String): Limits {
        val base = listOf("chat", "quiz", "summary", "diagram", "planner", "agent", "exams")
        return when (code) {
            "" -> Limits("", "Free", 5, 60, 50L shl 20, 20L shl 20, base, 0, "0")
            "basic" -> Limits("basic", "Basic", 30, 300, 1L shl 30, 64L shl 20, base + "theming", 10000, "3")
            "pro" -> Limits("pro", "Pro", 200, 1000, 5L shl 30, 128L shl 20, base + "theming" + "templates", 25000, "10")
            else -> fail(400, "billing.unknown_tier")
        }
    }

    /** Makes a notification for [u], pushed to each device token the account registered. */
    fun notify(u: User, kind: String, title: String, body: String?, data: Map<String, String> = emptyMap()) {
        val note = obj("id" to store.id("ntf"), "kind" to kind, "title" to title, "body" to body, "read" to false,
            "created_at" to store.iso(), "data" to JSONObject(data))
        u.notifications.add(0, note)
        u.deviceTokens.forEach { store.pushes += it to note }
    }

    /** Ready documents of [u] named by [ids] (all ready ones when [ids] is empty and [allWhenEmpty]). */
    fun readyDocs(u: User, ids: List<String>, allWhenEmpty: Boolean = false): List<Doc> =
        if (ids.isEmpty() && allWhenEmpty) u.docs.values.filter { it.status == "ready" && !deleted(u, it) }
        else ids.mapNotNull { u.docs[it] }.filter { it.status == "ready" }

    fun deleted(u: User, d: Doc) = u.items[d.itemId]?.deletedAt != null

    fun doc(u: User, id: String?): Doc = u.docs[id ?: ""] ?: fail(404, "documents.not_found")

    /** Page range of a request's optional `scope`, clamped to the document. */
    fun scope(body: JSONObject, doc: Doc): Pair<Int, Int> {
        val s = body.optJSONObject("scope")
        val n = doc.pages.size.coerceAtLeast(1)
        val from = (s?.optInt("page_from", 1) ?: 1).coerceIn(1, n)
        return from to (s?.optInt("page_to", n) ?: n).coerceIn(from, n)
    }

    fun lang(body: JSONObject) = if (body.optString("language") == "en") "en" else "ar"

    fun today(): String = store.now().toString().substring(0, 10)

    /** Adds a workspace item for an asset the user made. */
    fun addItem(u: User, kind: String, title: String, assetId: String, folderId: String? = null): Item {
        val item = Item(store.id("item"), kind, title, assetId, store.iso())
        item.folderId = folderId
        item.sortIndex = u.items.size
        u.items[item.id] = item
        return item
    }
}
