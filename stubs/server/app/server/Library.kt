// Stands in for the app's own backend, which can't be had: documents (create, presigned upload,
// confirm with text extraction, download, split), workspace folders and items, and reader
// annotations with their sync cursor.
package app.server

import org.json.JSONObject

class Library(private val b: Backend) {
    private val store get() = b.store
    private val state = mapOf("uploading" to 1, "processing" to 2, "ready" to 3, "failed" to 4)
    private val mimes = listOf("application/pdf", "text/plain", "text/markdown", "text/csv",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation")
    private val maxFolders = 20
    private val maxDepth = 3
    private val maxPins = 5

    fun mimes() = mimes

    fun create(u: User, title: String, mime: String, size: Long, sha: String): Doc {
        val d = Doc(store.id("doc"), title, mime, size, sha, store.iso())
        u.docs[d.id] = d
        d.itemId = b.addItem(u, "document", title, d.id).id
        return d
    }

    /** Extracts the text (the document is "ready" with state 3 when it has some), checks the page cap. */
    fun process(u: User, d: Doc) {
        d.status = "processing"
        d.pages = runCatching { Text.extract(d.mime, d.bytes ?: ByteArray(0)) }.getOrDefault(emptyList())
        if (d.pages.none { it.isNotBlank() }) {
            d.status = "failed"
            d.failReason = "no_text"
            b.notify(u, "document_failed", d.title, "No text could be read from this file.", mapOf("document_id" to d.id))
            return
        }
        d.status = "ready"
        d.blocked = d.pages.size > b.limits(u).maxPagesDoc
        if (d.blocked) d.progressNote = "documents.page_limit_exceeded"
        b.notify(u, "document_ready", d.title, "${d.pages.size} pages ready", mapOf("document_id" to d.id))
    }

    fun json(d: Doc) = obj(
        "id" to d.id, "title" to d.title, "mime" to d.mime, "size_bytes" to d.sizeBytes, "status" to d.status,
        "state" to state[d.status], "created_at" to d.createdAt, "pages" to d.pages.size.takeIf { it > 0 },
        "blocked" to d.blocked, "progress_note" to d.progressNote, "fail_reason" to d.failReason, "sha256" to d.sha256,
    )

    private fun depth(u: User, f: Folder?): Int = if (f == null) 0 else 1 + depth(u, u.folders[f.parentId ?: ""])

    private fun folderJson(u: User, f: Folder) = obj(
        "id" to f.id, "parent_id" to f.parentId, "name" to f.name, "sort_index" to f.sortIndex, "depth" to depth(u, f),
        "child_folder_count" to u.folders.values.count { it.parentId == f.id },
        "item_count" to live(u).count { it.folderId == f.id }, "system_key" to f.systemKey,
    )

    private fun live(u: User) = u.items.values.filter { it.deletedAt == null }

    fun assetStatus(u: User, i: Item): String = when (i.kind) {
        "document" -> u.docs[i.assetId]?.status
        "summary", "diagram" -> u.jobs[i.assetId]?.status
        else -> null
    } ?: "ready"

    private fun itemJson(u: User, i: Item) = obj(
        "id" to i.id, "kind" to i.kind, "title" to i.title, "folder_id" to i.folderId, "sort_index" to i.sortIndex,
        "pinned_at" to i.pinnedAt, "asset_id" to i.assetId, "created_at" to i.createdAt, "asset_status" to assetStatus(u, i),
    )

    private fun folder(u: User, id: String?): Folder? =
        if (id == null) null else u.folders[id] ?: fail(404, "workspace.folder_not_found")

    private fun item(u: User, id: String) = u.items[id] ?: fail(404, "workspace.item_not_found")

    private fun checkName(name: String?): String {
        val n = name?.trim().orEmpty()
        if (n.isEmpty()) fail(400, "workspace.folder_name_blank")
        if (n.length > 60) fail(400, "workspace.folder_name_too_long")
        return n
    }

    /** Subtree height of [f] (1 for a folder with no subfolders). */
    private fun height(u: User, f: Folder): Int = 1 + (u.folders.values.filter { it.parentId == f.id }.maxOfOrNull { height(u, it) } ?: 0)

    private fun deleteFolder(u: User, f: Folder, cascade: Boolean) {
        val now = store.iso()
        for (child in u.folders.values.filter { it.parentId == f.id }.toList()) {
            if (cascade) deleteFolder(u, child, true) else child.parentId = f.parentId
        }
        for (i in live(u).filter { it.folderId == f.id }) {
            if (cascade) i.deletedAt = now else i.folderId = f.parentId
        }
        u.folders.remove(f.id)
    }

    fun routes(r: Router) {
        r.get("/documents") { c ->
            // A confirmed upload is processed in the background: a look at the list 2 s after the confirm finds it done.
            c.user.docs.values.filter { d -> d.status == "processing" && d.confirmedAt?.let { store.now().isAfter(it.plusSeconds(2)) } == true }
                .forEach { process(c.user, it) }
            obj("items" to arr(c.user.docs.values.filter { !b.deleted(c.user, it) }.map(::json)))
        }
        r.post("/documents") { c ->
            val u = c.user
            val body = c.json
            val mime = body.optString("mime")
            val size = body.optLong("size_bytes")
            val sha = body.optString("sha256")
            val lim = b.limits(u)
            if (mime !in mimes) fail(415, "documents.mime_not_allowed")
            if (size > lim.maxUploadBytes) fail(413, "documents.file_rules_size_exceeded")
            val mine = u.docs.values.filter { !b.deleted(u, it) }
            mine.firstOrNull { it.sha256 == sha && it.status == "ready" }?.let { return@post obj("doc_id" to it.id, "dedupe" to true) }
            if (mine.any { it.sha256 == sha && it.status == "processing" }) fail(409, "documents.processing_in_progress")
            if (mine.size >= lim.docsLimit || mine.sumOf { it.sizeBytes } + size > lim.storageBytes) fail(402, "billing.quota_exceeded")
            val d = create(u, body.str("title") ?: "Document ${mine.size + 1}", mime, size, sha)
            obj("doc_id" to d.id, "upload_url" to b.uploadUrl("documents", d.id, d.uploadToken), "dedupe" to false)
        }
        r.post("/documents/{id}/confirm") { c ->
            val d = b.doc(c.user, c.p("id"))
            if (d.bytes == null) fail(409, "documents.upload_missing")
            if (d.status == "uploading") { d.status = "processing"; d.confirmedAt = store.now() }
            json(d)
        }
        r.get("/documents/{id}/download") { c ->
            val d = b.doc(c.user, c.p("id"))
            val bytes = d.bytes ?: fail(404, "documents.not_uploaded")
            obj("url" to b.putFile(d.mime, bytes, if (d.mime == "application/pdf") "pdf" else "txt"), "mime" to d.mime)
        }
        r.post("/documents/{id}/split") { c ->
            val u = c.user
            val d = b.doc(u, c.p("id"))
            if (d.status != "ready" || d.pages.size < 2) fail(409, "documents.cannot_split")
            val per = minOf(b.limits(u).maxPagesDoc, (d.pages.size + 1) / 2)
            val parts = d.pages.indices.chunked(per).mapIndexed { k, idx ->
                val from = idx.first() + 1
                val to = idx.last() + 1
                val bytes = if (d.mime == "application/pdf") Text.pdfRange(d.bytes!!, from, to) else idx.joinToString("\u000c") { d.pages[it] }.toByteArray()
                val part = create(u, "${d.title} (${k + 1})", if (d.mime == "application/pdf") d.mime else "text/plain", bytes.size.toLong(), "${d.sha256}-$from")
                part.bytes = bytes
                process(u, part)
                u.items[part.itemId]?.folderId = u.items[d.itemId]?.folderId
                part.id
            }
            u.items[d.itemId]?.deletedAt = store.iso()
            obj("status" to "split", "document_ids" to parts)
        }

        r.get("/workspace/items") { c ->
            val u = c.user
            val kind = c.query["kind"]
            val fid = c.query["folder_id"]
            val items = when {
                kind != null -> live(u).filter { it.kind == kind }
                else -> { folder(u, fid); live(u).filter { it.folderId == fid } }
            }.sortedWith(compareBy<Item> { it.pinnedAt == null }.thenBy { it.sortIndex })
            val folders = if (kind != null) emptyList() else u.folders.values.filter { it.parentId == fid }
            obj("items" to arr(items.map { itemJson(u, it) }), "folders" to arr(folders.map { folderJson(u, it) }),
                "totals" to JSONObject(live(u).groupingBy { it.kind }.eachCount()))
        }
        r.get("/workspace/folders") { c ->
            val u = c.user
            obj("folders" to arr(u.folders.values.map { folderJson(u, it) }), "folder_count" to u.folders.size,
                "max_folders" to maxFolders, "folders_enabled" to true)
        }
        r.post("/workspace/folders") { c ->
            val u = c.user
            val name = checkName(c.json.str("name"))
            val parent = folder(u, c.json.str("parent_id"))
            if (u.folders.size >= maxFolders) fail(403, "workspace.folder_limit")
            if (depth(u, parent) + 1 > maxDepth) fail(400, "workspace.folder_too_deep")
            val f = Folder(store.id("fld"), parent?.id, name, u.folders.size)
            u.folders[f.id] = f
            folderJson(u, f)
        }
        r.update("/workspace/folders/{id}") { c ->
            val f = folder(c.user, c.p("id"))!!
            f.name = checkName(c.json.str("name"))
            folderJson(c.user, f)
        }
        r.delete("/workspace/folders/{id}") { c ->
            deleteFolder(c.user, folder(c.user, c.p("id"))!!, c.query["cascade"] == "true")
            obj("deleted" to true)
        }
        r.post("/workspace/folders/{id}/move") { c ->
            val u = c.user
            val f = folder(u, c.p("id"))!!
            val target = folder(u, c.json.str("parent_id"))
            var p = target
            while (p != null) { if (p.id == f.id) fail(400, "workspace.folder_cycle"); p = u.folders[p.parentId ?: ""] }
            if (depth(u, target) + height(u, f) > maxDepth) fail(400, "workspace.folder_too_deep")
            f.parentId = target?.id
            folderJson(u, f)
        }
        r.post("/workspace/folders/{id}/move-contents") { c ->
            val u = c.user
            val f = folder(u, c.p("id"))!!
            val target = folder(u, c.json.str("folder_id"))
            live(u).filter { it.folderId == f.id }.forEach { it.folderId = target?.id }
            obj("moved" to true)
        }
        r.post("/workspace/items/bulk-move") { c ->
            val u = c.user
            val target = folder(u, c.json.str("folder_id"))
            val items = c.json.strings("item_ids").map { item(u, it) }
            items.forEach { it.folderId = target?.id }
            obj("moved" to items.size)
        }
        r.post("/workspace/items/bulk-delete") { c ->
            val u = c.user
            val items = c.json.strings("item_ids").map { item(u, it) }
            if (items.any { it.kind == "folder" }) fail(400, "workspace.use_folder_delete")
            val now = store.iso()
            items.forEach { it.deletedAt = now }
            obj("deleted" to items.size)
        }
        r.delete("/workspace/items/{id}") { c ->
            val i = item(c.user, c.p("id"))
            if (i.kind == "folder") fail(400, "workspace.use_folder_delete")
            i.deletedAt = store.iso()
            obj("deleted" to true)
        }
        r.update("/workspace/items/{id}/move") { c ->
            val i = item(c.user, c.p("id"))
            i.folderId = folder(c.user, c.json.str("folder_id"))?.id
            itemJson(c.user, i)
        }
        r.post("/workspace/items/{id}/pin") { c ->
            val u = c.user
            val i = item(u, c.p("id"))
            if (c.json.optBoolean("pinned")) {
                if (i.pinnedAt == null && live(u).count { it.pinnedAt != null } >= maxPins) fail(403, "workspace.pin_limit")
                if (i.pinnedAt == null) i.pinnedAt = store.iso()
            } else i.pinnedAt = null
            itemJson(u, i)
        }
        r.post("/workspace/items/{id}/restore") { c ->
            val i = item(c.user, c.p("id"))
            i.deletedAt = null
            if (i.folderId != null && i.folderId !in c.user.folders) i.folderId = null
            itemJson(c.user, i)
        }

        r.get("/annotations") { c ->
            val u = c.user
            val doc = c.query["document_id"]
            val since = c.query["since"].orEmpty()
            val rows = u.annotations.values.filter { (doc == null || it.optString("document_id") == doc) && it.optString("cursor") > since }
                .sortedBy { it.optString("cursor") }
            val page = rows.take(200)
            obj("annotations" to arr(page), "next_cursor" to if (rows.size > page.size) page.last().optString("cursor") else null)
        }
        r.post("/annotations") { c ->
            val u = c.user
            val applied = mutableListOf<String>()
            val superseded = mutableListOf<String>()
            val rows = c.json.optJSONArray("annotations") ?: fail(400, "annotations.missing")
            for (i in 0 until rows.length()) {
                val row = rows.optJSONObject(i) ?: continue
                val id = row.str("id") ?: continue
                if (u.docs[row.optString("document_id")] == null) { superseded += id; continue }
                val old = u.annotations[id]
                if (old != null && old.optString("client_updated_at") > row.optString("client_updated_at")) { superseded += id; continue }
                val keep = JSONObject(row.toString())
                keep.keySet().filter { keep.isNull(it) }.forEach { keep.remove(it) }
                keep.put("cursor", "%016d".format(store.id("c").substringAfter('_').toLong()))
                u.annotations[id] = keep
                applied += id
            }
            obj("applied" to applied, "superseded" to superseded)
        }
    }
}
