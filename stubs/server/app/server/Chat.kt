// Stands in for the app's own backend, which can't be had: document chat and the study agent.
// Replies are streamed as `data: {"type":...}` events; their text quotes the best-matching
// paragraphs of the chosen documents with page citations (the plain stand-in for the AI). The agent
// also keeps conversations, memory, tasks, uploads and the files it makes.
package app.server

import org.json.JSONObject

class Chat(private val b: Backend) {
    private val store get() = b.store
    private val agentMimes = listOf("image/png", "image/jpeg", "image/webp", "application/pdf", "text/plain", "text/markdown", "text/csv",
        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
        "application/vnd.openxmlformats-officedocument.presentationml.presentation")

    class Answer(val text: String, val citations: List<JSONObject>, val suggestions: List<String>, val pages: Int)

    /** The reply to [message] from [passages]: the two best-matching paragraphs, quoted with their pages. */
    fun answer(passages: List<Passage>, message: String, lang: String): Answer {
        val en = lang == "en"
        val pages = passages.map { it.docId to it.page }.distinct().size
        if (passages.isEmpty()) return Answer(if (en) "There is no readable document to answer from yet." else "لا يوجد مستند مقروء للإجابة منه بعد.", emptyList(), emptyList(), 0)
        val best = Text.rank(passages, message).take(2)
        if (best.isEmpty()) {
            val hints = Text.topWords(passages.map { it.text }, 3)
            return Answer(if (en) "I could not find that in the selected documents." else "لم أجد ذلك في المستندات المختارة.", emptyList(), suggest(hints, en), pages)
        }
        val q = Text.words(message).toSet()
        val quotes = best.map { p ->
            val sents = Text.sentences(p.text).sortedByDescending { s -> Text.words(s).count { it in q } }.take(2)
            p to (sents.joinToString(" ").ifEmpty { p.text.take(300) })
        }.distinctBy { it.second }
        // Markdown, as the app renders replies: a heading, then one list item per quoted passage.
        val text = (if (en) "### Here is what the documents say\n\n" else "### هذا ما تقوله المستندات\n\n") + quotes.joinToString("\n") { (p, s) ->
            "- «$s» (${p.docTitle}, ${if (en) "p." else "ص"} ${p.page})"
        }
        val citations = quotes.map { (p, s) -> obj("doc_id" to p.docId, "document_id" to p.docId, "page_no" to p.page, "paragraph_idx" to p.paragraph, "excerpt" to s) }
        val more = Text.topWords(best.map { it.text }, 6).filter { it !in q }
        return Answer(text, citations, suggest(more, en), pages)
    }

    private fun suggest(words: List<String>, en: Boolean) =
        words.take(3).map { if (en) "What does the text say about $it?" else "ماذا يقول النص عن $it؟" }

    /** The text as token events of a few words each (whitespace kept). */
    private fun tokens(text: String) = Regex("\\S+\\s*").findAll(text).map { it.value }.chunked(4).map { obj("type" to "token", "content" to it.joinToString("")) }.toList()

    private fun convJson(c: Conversation) = obj("id" to c.id, "title" to c.title, "last_at" to c.lastAt, "doc_ids" to c.docIds, "message_count" to c.turns.size)

    private fun turnsJson(c: Conversation) = arr(c.turns.map { t -> obj("role" to t.role, "content" to t.content, "citations" to arr(t.citations), "attachments" to arr(t.attachments)) })

    private fun dailyLimit(u: User, agent: Boolean) = when { b.limits(u).tierCode.isEmpty() -> if (agent) 30 else 50; else -> if (agent) 300 else 500 }

    fun routes(r: Router) {
        r.post("/chat") { c ->
            val u = c.user
            val body = c.json
            val message = body.str("message") ?: fail(400, "chat.empty_message")
            val lang = b.lang(body)
            val old = body.str("session_id")?.let { u.chats[it] ?: fail(404, "chat.session_not_found") }
            val conv = old ?: Conversation(store.id("chat"), message.take(60), body.strings("doc_ids").toMutableList()).also { u.chats[it.id] = it }
            val events = mutableListOf(obj("type" to "session", "session_id" to conv.id, "is_new" to (old == null)))
            val used = u.chatUse.merge(b.today(), 1, Int::plus)!!
            if (used > dailyLimit(u, false)) return@post EventStream(events + obj("type" to "error", "code" to "budget_exceeded"))
            if (body.has("doc_ids") && body.strings("doc_ids").isNotEmpty()) { conv.docIds.clear(); conv.docIds += body.strings("doc_ids") }
            val docs = b.readyDocs(u, conv.docIds, allWhenEmpty = true)
            // Each message's scope replaces the chat's (none: the whole documents).
            conv.scope = body.optJSONObject("scope")?.let { it.optInt("page_from", 1) to it.optInt("page_to", Int.MAX_VALUE) }
            val passages = docs.flatMap { d -> conv.scope.takeIf { docs.size == 1 }?.let { (f, t) -> Text.passages(d, f, t) } ?: Text.passages(d) }
            val a = answer(passages, message, lang)
            conv.turns += Turn("user", message)
            conv.turns += Turn("assistant", a.text, a.citations)
            conv.lastAt = store.iso()
            events += obj("type" to "phase", "stage" to "retrieving", "pages" to a.pages)
            events += obj("type" to "phase", "stage" to "composing", "pages" to a.citations.size)
            events += tokens(a.text)
            events += obj("type" to "done", "message_id" to store.id("msg"), "citations" to arr(a.citations))
            if (a.suggestions.isNotEmpty()) events += obj("type" to "suggestions", "items" to a.suggestions)
            EventStream(events)
        }
        r.get("/chat/sessions") { c -> obj("items" to arr(c.user.chats.values.reversed().map(::convJson))) }
        r.post("/chat/sessions") { c ->
            val conv = Conversation(store.id("chat"), c.json.str("title"), c.json.strings("doc_ids").toMutableList())
            conv.lastAt = store.iso()
            c.user.chats[conv.id] = conv
            convJson(conv).put("session_id", conv.id)
        }
        r.get("/chat/sessions/{id}/messages") { c ->
            val conv = c.user.chats[c.p("id")] ?: fail(404, "chat.session_not_found")
            obj("session_id" to conv.id, "title" to conv.title, "items" to turnsJson(conv), "doc_ids" to conv.docIds,
                "scope" to conv.scope?.let { (f, t) -> obj("page_from" to f, "page_to" to t) })
        }
        r.delete("/chat/sessions/{id}") { c -> c.user.chats.remove(c.p("id")) ?: fail(404, "chat.session_not_found"); obj("deleted" to true) }

        r.get("/agent/config") { c ->
            val u = c.user
            val docs = u.docs.values.count { it.status == "ready" }
            obj("enabled" to true, "onboarded" to (u.profile != null), "daily_limit" to dailyLimit(u, true), "used_today" to (u.agentUse[b.today()] ?: 0),
                "max_file_mb" to 10, "allowed_mimes" to agentMimes, "role" to if (u.teacher) "teacher" else "student",
                "welcome_md" to "**${u.name}**, $docs ${if (docs == 1) "document is" else "documents are"} ready. Ask about them, or ask for a summary, a diagram or a quiz.",
                "auto_resume_window_hours" to 24)
        }
        r.get("/agent/pulse") { c ->
            obj("memory_updated_at" to c.user.memoryUpdatedAt, "persona_updated_at" to c.user.personaUpdatedAt,
                "new_skills" to arr(skills.map { (name, about) -> obj("name" to name, "description" to about, "updated_at" to skillsSince) }))
        }
        r.post("/agent/onboarding") { c ->
            val u = c.user
            u.profile = JSONObject(c.json.toString())
            u.userMd = c.json.keySet().sorted().joinToString("\n") { "- $it: ${c.json.optString(it)}" }
            u.personaUpdatedAt = store.iso()
            obj("onboarded" to true)
        }
        r.get("/agent/conversations") { c -> obj("items" to arr(c.user.conversations.values.sortedByDescending { it.lastAt }.map(::convJson))) }
        r.get("/agent/conversations/{id}") { c ->
            val conv = c.user.conversations[c.p("id")] ?: fail(404, "agent.conversation_not_found")
            convJson(conv).put("items", turnsJson(conv)).put("messages", turnsJson(conv))
        }
        r.delete("/agent/conversations/{id}") { c -> c.user.conversations.remove(c.p("id")) ?: fail(404, "agent.conversation_not_found"); obj("deleted" to true) }
        r.post("/agent/chat") { c -> agentTurn(c.user, c.json) }

        r.get("/agent/memory") { c -> obj("user_md" to c.user.userMd, "memory_md" to c.user.memoryMd) }
        r.update("/agent/memory") { c ->
            val u = c.user
            if (c.json.has("user_md")) u.userMd = c.json.str("user_md").orEmpty()
            if (c.json.has("memory_md")) u.memoryMd = c.json.str("memory_md").orEmpty()
            u.memoryUpdatedAt = store.iso()
            obj("user_md" to u.userMd, "memory_md" to u.memoryMd)
        }
        r.delete("/agent/memory") { c -> c.user.memoryMd = ""; c.user.memoryUpdatedAt = store.iso(); obj("cleared" to true) }

        r.get("/agent/tasks") { c -> arr(c.user.tasks.values) }
        r.post("/agent/tasks") { c ->
            val u = c.user
            val now = store.iso()
            val docId = c.json.str("doc_id")?.also { b.doc(u, it) }
            val t = JSONObject().put("id", store.id("task")).put("title", c.json.str("title") ?: fail(400, "tasks.title_blank"))
                .put("body", c.json.optString("body")).put("status", "todo").put("doc_id", docId ?: JSONObject.NULL)
                .put("created_at", now).put("updated_at", now).put("completed_at", JSONObject.NULL)
            u.tasks[t.getString("id")] = t
            t
        }
        r.update("/agent/tasks/{id}") { c ->
            val t = c.user.tasks[c.p("id")] ?: fail(404, "tasks.not_found")
            val status = c.json.optString("status")
            if (status !in listOf("todo", "in_progress", "done")) fail(400, "tasks.bad_status")
            t.put("status", status).put("updated_at", store.iso()).put("completed_at", if (status == "done") store.iso() else JSONObject.NULL)
        }
        r.delete("/agent/tasks/{id}") { c -> c.user.tasks.remove(c.p("id")) ?: fail(404, "tasks.not_found"); obj("deleted" to true) }

        r.get("/agent/outputs/{id}") { c -> c.user.outputs[c.p("id")] ?: fail(404, "agent.output_not_found") }
        r.post("/agent/uploads") { c ->
            val mime = c.json.optString("mime")
            val size = c.json.optLong("size_bytes")
            if (mime !in agentMimes) fail(415, "documents.mime_not_allowed")
            if (size > 10L shl 20) fail(413, "documents.file_rules_size_exceeded")
            val up = Upload(store.id("upl"), mime, size)
            c.user.uploads[up.id] = up
            obj("upload_id" to up.id, "url" to b.uploadUrl("agent", up.id, up.token))
        }
        r.post("/agent/uploads/{id}/confirm") { c ->
            val up = c.user.uploads[c.p("id")] ?: fail(404, "agent.upload_not_found")
            val bytes = up.bytes ?: fail(409, "agent.upload_missing")
            if (up.status != "ready") { up.pages = runCatching { Text.extract(up.mime, bytes) }.getOrDefault(emptyList()); up.status = "ready" }
            obj("id" to up.id, "upload_id" to up.id, "status" to up.status, "pages" to up.pages.size)
        }
    }

    private val wantsSummary = Regex("(?i)summar|لخص|ملخص|تلخيص")
    private val wantsDiagram = Regex("(?i)diagram|mind ?map|مخطط|خريطة")
    private val wantsQuiz = Regex("(?i)quiz|test me|اختبر|اختبار|أسئلة|اسئلة")
    private val wantsNotes = Regex("(?i)notes|write a file|ملاحظات|ملف")
    /** The tools an agent run uses (see [agentTurn]), available since this backend started. */
    private val skills = listOf("Document search" to "answers from your documents, with their pages", "Summary" to "ask for a summary of a document",
        "Diagram" to "ask for a diagram or mind map", "Quiz" to "ask for a quiz on a document", "Notes file" to "ask for notes as a file",
        "Memory" to "start a message with \"remember:\" to keep a fact")
    private val skillsSince = store.iso()

    private val remember = Regex("(?i)^\\s*(remember|تذكر|تذكّر)\\s*:?\\s*(.+)")

    private fun agentTurn(u: User, body: JSONObject): EventStream {
        val message = body.str("message") ?: fail(400, "chat.empty_message")
        val lang = b.lang(body)
        val en = lang == "en"
        val old = body.str("conversation_id")?.let { u.conversations[it] ?: fail(404, "agent.conversation_not_found") }
        val conv = old ?: Conversation(store.id("conv"), message.take(60), body.strings("doc_ids").toMutableList()).also { u.conversations[it.id] = it }
        val events = mutableListOf(obj("type" to "session", "conversation_id" to conv.id, "is_new" to (old == null)))
        val used = u.agentUse.merge(b.today(), 1, Int::plus)!!
        if (used > dailyLimit(u, true)) {
            return EventStream(events + obj("type" to "error", "code" to "rate_limited", "message" to if (en) "Today's agent limit is used up." else "انتهى حد الوكيل لهذا اليوم."))
        }
        if (body.strings("doc_ids").isNotEmpty()) { conv.docIds.clear(); conv.docIds += body.strings("doc_ids") }
        val docs = b.readyDocs(u, conv.docIds, allWhenEmpty = true)
        val attachments = body.strings("attachment_ids").mapNotNull { u.uploads[it]?.takeIf { up -> up.status == "ready" } }
        val passages = docs.flatMap { Text.passages(it) } + attachments.flatMap { up ->
            up.pages.flatMapIndexed { i, pg -> Text.paragraphs(pg).mapIndexed { k, t -> Passage(up.id, if (en) "attachment" else "مرفق", i + 1, k, t) } }
        }
        val steps = mutableListOf(if (en) "Search the documents" else "البحث في المستندات", if (en) "Write the answer" else "كتابة الإجابة")
        val doc = docs.firstOrNull()
        val extra = when {
            remember.containsMatchIn(message) -> "memory"
            doc != null && wantsSummary.containsMatchIn(message) -> "summary"
            doc != null && wantsDiagram.containsMatchIn(message) -> "diagram"
            doc != null && wantsQuiz.containsMatchIn(message) -> "quiz"
            wantsNotes.containsMatchIn(message) -> "notes"
            else -> null
        }
        if (extra != null) steps.add(1, when (extra) {
            "memory" -> if (en) "Save to memory" else "الحفظ في الذاكرة"
            "summary" -> if (en) "Start a summary" else "بدء ملخص"
            "diagram" -> if (en) "Start a diagram" else "بدء مخطط"
            "quiz" -> if (en) "Make a quiz" else "إعداد اختبار"
            else -> if (en) "Write a notes file" else "كتابة ملف ملاحظات"
        })
        events += obj("type" to "plan", "steps" to arr(steps.mapIndexed { i, t -> obj("id" to i + 1, "title" to t, "status" to "pending") }))
        events += obj("type" to "step", "id" to 1, "status" to "running", "tool" to "search_documents", "label" to steps[0])
        val a = answer(passages, message, lang)
        events += obj("type" to "step", "id" to 1, "status" to "done", "note" to "${a.pages} pages")
        var text = a.text
        if (extra != null) {
            events += obj("type" to "step", "id" to 2, "status" to "running", "tool" to extra, "label" to steps[1])
            when (extra) {
                "memory" -> {
                    val fact = remember.find(message)!!.groupValues[2].trim()
                    u.memoryMd = (u.memoryMd.trimEnd() + "\n- " + fact).trim()
                    u.memoryUpdatedAt = store.iso()
                    text = if (en) "I'll remember: $fact" else "سأتذكر: $fact"
                }
                "summary", "diagram" -> {
                    val job = b.studio.newJob(u, extra, doc!!, 1, doc.pages.size, lang)
                    events += obj("type" to "attachment", "kind" to "${extra}_job", "title" to doc.title, "ref_id" to job.id)
                }
                "quiz" -> {
                    val qs = Text.questions(store, Text.passages(doc!!), 5, "medium", lang, message.hashCode())
                    val quiz = Quiz(store.id("quiz"), doc.id, "medium", qs)
                    u.quizzes[quiz.id] = quiz
                    b.addItem(u, "quiz", doc.title, quiz.id)
                    events += obj("type" to "attachment", "kind" to "quiz", "title" to doc.title, "ref_id" to quiz.id, "meta" to obj("questions" to qs.size))
                }
                "notes" -> {
                    val id = store.id("out")
                    val title = (conv.title ?: "notes").take(40)
                    val url = b.putFile("text/markdown", ("# $title\n\n" + a.text).toByteArray(), "md")
                    u.outputs[id] = obj("output_id" to id, "title" to title, "kind" to "file", "mime" to "text/markdown", "url" to url)
                    b.addItem(u, "agent_output", title, id)
                    events += obj("type" to "attachment", "kind" to "file", "title" to title, "ref_id" to id, "url" to url, "meta" to obj("mime" to "text/markdown"))
                }
            }
            events += obj("type" to "step", "id" to 2, "status" to "done")
        }
        events += obj("type" to "step", "id" to steps.size, "status" to "running", "tool" to "compose", "label" to steps.last())
        events += tokens(text)
        events += obj("type" to "step", "id" to steps.size, "status" to "done")
        conv.turns += Turn("user", message)
        conv.turns += Turn("assistant", text, a.citations, events.filter { it.optString("type") == "attachment" })
        conv.lastAt = store.iso()
        events += obj("type" to "done", "message_id" to store.id("msg"))
        return EventStream(events)
    }
}
