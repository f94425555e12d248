// Stands in for the app's own backend, which can't be had: quizzes, summary and diagram jobs
// (they move one stage per poll), their styles and renders, teacher exams and the question bank.
// The "AI" is the plain stand-in in Text.kt: everything is made from the documents' sentences.
package app.server

import kotlin.random.Random
import org.json.JSONObject

class Studio(private val b: Backend) {
    private val store get() = b.store
    private val styles = mapOf(
        "templates" to listOf("signature", "classic", "outline"), "themes" to listOf("paper", "night", "mint"),
        "fonts" to listOf("amiri", "cairo", "tajawal"), "sizes" to listOf("sm", "md", "lg"),
    )
    private val themes = listOf("light" to false, "dark" to true, "sepia" to false)

    // ---- questions and quizzes ----

    fun questionJson(q: Question, withAnswer: Boolean) = obj(
        "id" to q.id, "type" to q.type, "text" to q.text, "options" to q.options, "page_ref" to q.page,
        "answer_index" to if (withAnswer) q.answerIndex else null, "explanation" to if (withAnswer) q.explanation else null,
    )

    fun quizJson(z: Quiz) = obj("quiz_id" to z.id, "difficulty" to z.difficulty, "document_id" to z.docId,
        "questions" to arr(z.questions.map { questionJson(it, false) }))

    /** Counts an answer for the week card; a wrong quiz answer puts the page up for review (a review answer schedules its own card). */
    fun count(u: User, q: Question, ok: Boolean, review: Boolean = true) {
        u.quizAttempts++
        if (ok) u.quizCorrect++ else if (review) b.plans.review(u, q)
    }

    private fun quiz(u: User, id: String) = u.quizzes[id] ?: fail(404, "quizzes.not_found")

    // ---- summary and diagram jobs ----

    fun newJob(u: User, kind: String, doc: Doc, from: Int, to: Int, lang: String): Job {
        val stages = if (kind == "summary") listOf("queued", "mapping", "reducing", "rendering", "ready") else listOf("queued", "generating", "ready")
        val job = Job(store.id(if (kind == "summary") "sum" else "dgm"), kind, doc.id, from, to, lang, stages)
        u.jobs[job.id] = job
        b.addItem(u, kind, "${doc.title} (${from}–${to})", job.id, u.items[doc.itemId]?.folderId)
        return job
    }

    /** The job's sections: the page range in up to four parts, each with its key words and sentences. */
    private fun sections(u: User, job: Job): List<Triple<String, List<Passage>, List<String>>> {
        val doc = u.docs[job.docId] ?: return emptyList()
        val n = job.to - job.from + 1
        val parts = minOf(4, n)
        return (0 until parts).map { k ->
            val from = job.from + k * n / parts
            val to = job.from + (k + 1) * n / parts - 1
            val ps = Text.passages(doc, from, to)
            val texts = ps.map { it.text }
            val words = Text.topWords(texts, 3).joinToString(", ")
            Triple((if (job.lang == "en") "Pages $from–$to" else "الصفحات $from–$to") + if (words.isEmpty()) "" else ": $words", ps, Text.keySentences(texts, 3))
        }.filter { it.third.isNotEmpty() }
    }

    /** One poll: the job moves on a stage; on reaching "ready" its file is made. */
    private fun advance(u: User, job: Job) {
        if (job.status == "ready" || job.status == "failed") return
        job.stage++
        if (job.status != "ready") return
        val secs = sections(u, job)
        if (secs.isEmpty()) { job.stage = 0; failed[job.id] = "no_chunks"; return }
        make(u, job, secs)
    }

    private val failed = HashMap<String, String>()

    private fun make(u: User, job: Job, secs: List<Triple<String, List<Passage>, List<String>>> = sections(u, job)) {
        val title = u.docs[job.docId]?.title.orEmpty()
        if (job.kind == "summary") {
            val style = listOf("template", "theme", "font", "size").joinToString(" · ") { job.style.optString(it, defaultStyle(it)) }
            val pdf = Text.pdf(title, listOf(style to emptyList<String>()) + secs.map { it.first to it.third })
            job.fileId = b.putFile("application/pdf", pdf, "pdf")
            b.notify(u, "summary_ready", title, null, mapOf("summary_id" to job.id, "route" to "summary/${job.id}"))
        } else {
            val svg = Text.svg(title, secs.map { it.first to it.third }, themes.firstOrNull { it.first == job.theme }?.second ?: false)
            job.fileId = b.putFile("image/svg+xml", svg.toByteArray(), "svg")
            b.notify(u, "diagram_ready", title, null, mapOf("diagram_id" to job.id, "route" to "diagram/${job.id}"))
        }
    }

    private fun defaultStyle(key: String) = styles.getValue(key + "s").first()

    private fun job(u: User, id: String, kind: String) = u.jobs[id]?.takeIf { it.kind == kind } ?: fail(404, "$kind.not_found")

    private fun jobStatus(job: Job): String = if (failed.containsKey(job.id)) "failed" else job.status

    private fun locked(u: User, kind: String, key: String): Boolean {
        val f = b.limits(u).features
        return key != styles.getValue(kind).first() && when (kind) { "templates" -> "templates" !in f; "themes" -> "theming" !in f; else -> false }
    }

    fun styleOptions(u: User, kind: String) = arr(styles.getValue(kind).map { key ->
        val lock = locked(u, kind, key)
        obj("key" to key, "label" to key.replaceFirstChar(Char::uppercase), "blurb" to "", "note" to "", "locked" to lock,
            "unlock_tier" to if (lock) (if (kind == "templates") "pro" else "basic") else null,
            "unlock_tier_name" to if (lock) (if (kind == "templates") "Pro" else "Basic") else null)
    })

    /** Renders a ready summary in a style the user's tier allows. */
    fun render(u: User, job: Job, body: JSONObject): JSONObject {
        if (jobStatus(job) != "ready") fail(409, "summary.not_ready")
        val style = JSONObject()
        for (key in listOf("template", "theme", "font", "size")) {
            val v = body.str(key) ?: job.style.str(key) ?: defaultStyle(key)
            if (v !in styles.getValue(key + "s")) fail(400, "summary.unknown_style")
            if (locked(u, key + "s", v)) fail(403, if (key == "template") "billing.template_not_in_plan" else "billing.theming_not_in_plan")
            style.put(key, v)
        }
        job.style = style
        make(u, job)
        return obj("pdf_url" to job.fileId, "applied" to style, "rendered" to true)
    }

    // ---- teacher exams ----

    private fun teacherQuestion(q: Question) = obj(
        "id" to q.id, "type" to q.type, "text" to q.text, "options" to q.options, "answer_index" to q.answerIndex,
        "page_ref" to q.page.takeIf { it > 0 }?.toString(), "paragraph_ref" to q.paragraph.takeIf { it >= 0 }?.toString(),
        "expected_answer" to q.expected, "explanation" to q.explanation,
    )

    private fun parseTeacherQuestion(o: JSONObject, docId: String) = Question(
        o.str("id") ?: store.id("q"), o.optString("type", "mcq"), o.optString("text"), o.strings("options"),
        if (o.has("answer_index") && !o.isNull("answer_index")) o.optInt("answer_index") else null, o.str("expected_answer"),
        docId, o.optString("page_ref").toIntOrNull() ?: 0, o.optString("paragraph_ref").toIntOrNull() ?: -1, o.optString("explanation"),
    )

    /** Form [k] of an exam: the questions in another order, each with its options shuffled. */
    private fun form(qs: List<Question>, k: Int): List<Question> {
        if (k == 0) return qs
        val rnd = Random(k)
        return qs.shuffled(rnd).map { q ->
            if (q.answerIndex == null || q.type != "mcq") q else {
                val opts = q.options.shuffled(rnd)
                Question(q.id, q.type, q.text, opts, opts.indexOf(q.options[q.answerIndex]), q.expected, q.docId, q.page, q.paragraph, q.explanation)
            }
        }
    }

    /** The student's and the teacher's papers (the teacher's with the answers), each as a PDF and a Word file. */
    private fun papers(u: User, e: Exam) {
        fun paper(teacher: Boolean) = e.forms.map { (label, qs) ->
            "Form $label" to qs.mapIndexed { i, q ->
                val opts = q.options.mapIndexed { j, o -> "   ${'A' + j}) $o" }.joinToString(" ")
                val key = if (teacher) "  [${q.answerIndex?.let { "${'A' + it}" } ?: q.expected.orEmpty()}] ${q.explanation}" else ""
                "${i + 1}. ${q.text}$opts$key"
            }
        }
        val docx = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        e.files = mapOf("student_pdf_url" to b.putFile("application/pdf", Text.pdf(e.title, paper(false)), "pdf"),
            "teacher_pdf_url" to b.putFile("application/pdf", Text.pdf(e.title, paper(true)), "pdf"),
            "student_docx_url" to b.putFile(docx, Text.docx(e.title, paper(false)), "docx"),
            "teacher_docx_url" to b.putFile(docx, Text.docx(e.title, paper(true)), "docx"))
    }

    /** An exam is prepared in the background: it turns ready from the second look on. */
    private fun look(u: User, e: Exam) {
        if (e.status != "pending" || e.polls++ == 0) return
        e.status = if (e.forms.all { it.second.isEmpty() }) "failed" else "ready"
        if (e.status == "ready") { papers(u, e); b.notify(u, "exam_ready", e.title, null, mapOf("exam_id" to e.id)) }
    }

    private fun examJson(e: Exam) = obj(
        "id" to e.id, "document_id" to e.documentId, "title" to e.title, "difficulty" to e.difficulty, "n_questions" to e.nQuestions,
        "n_forms" to e.nForms, "status" to e.status, "scope" to obj("page_from" to e.from, "page_to" to e.to), "meta" to e.meta,
        "forms" to arr(if (e.status == "ready") e.forms.map { (l, qs) -> obj("label" to l, "questions" to arr(qs.map(::teacherQuestion))) } else emptyList()),
        "student_pdf_url" to e.files["student_pdf_url"], "teacher_pdf_url" to e.files["teacher_pdf_url"],
        "student_docx_url" to e.files["student_docx_url"], "teacher_docx_url" to e.files["teacher_docx_url"],
        "fail_reason" to if (e.status == "failed") "no_chunks" else null, "created_at" to e.createdAt,
    )

    private fun exam(u: User, id: String) = u.exams[id]?.takeIf { it.planId == null } ?: fail(404, "exams.not_found")

    fun routes(r: Router) {
        r.post("/quizzes/generate") { c ->
            val u = c.user
            val doc = b.readyDocs(u, listOf(c.json.optString("document_id"))).firstOrNull() ?: fail(404, "documents.not_found")
            val (from, to) = b.scope(c.json, doc)
            val difficulty = c.json.optString("difficulty", "medium").ifBlank { "medium" }
            val n = c.json.optInt("n_questions", 10).coerceIn(1, 50)
            val quiz = Quiz(store.id("quiz"), doc.id, difficulty, Text.questions(store, Text.passages(doc, from, to), n, difficulty, b.lang(c.json), (doc.id + from + to + u.quizzes.size).hashCode()))
            u.quizzes[quiz.id] = quiz
            b.addItem(u, "quiz", "${doc.title} ($from–$to)", quiz.id, u.items[doc.itemId]?.folderId)
            quizJson(quiz)
        }
        r.get("/quizzes/{id}") { c -> quizJson(quiz(c.user, c.p("id"))) }
        r.post("/quizzes/{id}/submit") { c ->
            val u = c.user
            val quiz = quiz(u, c.p("id"))
            val answers = c.json.optJSONArray("answers")?.let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it) } }.orEmpty()
                .associateBy { it.optString("question_id") }
            val grades = quiz.questions.map { q ->
                val a = answers[q.id]
                val ok = a != null && Text.isCorrect(q, if (a.has("answer_index")) a.optInt("answer_index") else null, a.str("attempted_text"))
                if (a != null) count(u, q, ok)
                val right = q.answerIndex?.let { q.options.getOrNull(it) } ?: q.expected
                obj("question_id" to q.id, "is_correct" to if (a == null) null else ok, "rationale" to if (ok) null else "Answer: $right", "explanation" to q.explanation)
            }
            quiz.lastScore = grades.count { it.optBoolean("is_correct") }
            obj("score" to quiz.lastScore, "total" to quiz.questions.size, "grades" to arr(grades))
        }

        r.post("/summaries") { c ->
            val u = c.user
            val doc = b.readyDocs(u, listOf(c.json.optString("document_id"))).firstOrNull() ?: fail(404, "documents.not_found")
            val (from, to) = b.scope(c.json, doc)
            val job = newJob(u, "summary", doc, from, to, b.lang(c.json))
            c.json.optJSONObject("options")?.let { o ->
                for (key in listOf("template", "theme", "font", "size")) o.str(key)?.takeIf { it in styles.getValue(key + "s") && !locked(u, key + "s", it) }?.let { job.style.put(key, it) }
            }
            obj("summary_id" to job.id, "status" to job.status)
        }
        r.get("/summaries/render-options") { c ->
            val u = c.user
            obj("templates" to styleOptions(u, "templates"), "themes" to styleOptions(u, "themes"), "fonts" to styleOptions(u, "fonts"),
                "sizes" to styleOptions(u, "sizes"), "defaults" to obj("template" to "signature", "theme" to "paper", "font" to "amiri", "size" to "md"))
        }
        r.get("/summaries/{id}") { c ->
            val u = c.user
            val job = job(u, c.p("id"), "summary")
            advance(u, job)
            obj("status" to jobStatus(job), "pdf_url" to job.fileId.takeIf { jobStatus(job) == "ready" }, "error_code" to failed[job.id],
                "sections_total" to minOf(4, job.to - job.from + 1), "sections_done" to minOf(4, job.to - job.from + 1) * job.stage / (job.stages.size - 1))
        }
        r.post("/summaries/{id}/render") { c -> render(c.user, job(c.user, c.p("id"), "summary"), c.json) }

        r.post("/diagrams") { c ->
            val u = c.user
            val doc = b.readyDocs(u, listOf(c.json.optString("document_id"))).firstOrNull() ?: fail(404, "documents.not_found")
            val (from, to) = b.scope(c.json, doc)
            obj("diagram_id" to newJob(u, "diagram", doc, from, to, b.lang(c.json)).id)
        }
        r.get("/diagrams/themes") { _ ->
            obj("themes" to arr(themes.map { (k, dark) -> obj("key" to k, "label" to k.replaceFirstChar(Char::uppercase), "note" to "", "dark" to dark) }), "default" to "light")
        }
        r.get("/diagrams/{id}") { c ->
            val u = c.user
            val job = job(u, c.p("id"), "diagram")
            advance(u, job)
            val ready = jobStatus(job) == "ready"
            val secs = if (ready) sections(u, job) else emptyList()
            obj("status" to jobStatus(job), "svg_url" to job.fileId.takeIf { ready }, "error_code" to failed[job.id],
                "note" to if (ready) obj("overview" to secs.firstOrNull()?.third?.firstOrNull(), "sections" to arr(secs.map { (h, ps, ss) ->
                    val first = ps.firstOrNull { p -> ss.any { it in p.text.replace(Regex("\\s+"), " ") } } ?: ps.firstOrNull()
                    obj("heading" to h, "body" to ss.joinToString(" "), "page_no" to first?.page, "paragraph_idx" to first?.paragraph)
                })) else null, "note_outcome" to if (ready) "ok" else null)
        }
        r.post("/diagrams/{id}/render") { c ->
            val u = c.user
            val job = job(u, c.p("id"), "diagram")
            if (jobStatus(job) != "ready") fail(409, "diagram.not_ready")
            job.theme = c.json.str("theme")?.takeIf { t -> themes.any { it.first == t } } ?: fail(400, "diagram.unknown_theme")
            make(u, job)
            obj("svg_url" to job.fileId, "theme" to job.theme, "rendered" to true)
        }

        r.get("/teacher/exams") { c ->
            val u = c.user
            obj("items" to arr(u.exams.values.filter { it.planId == null && !it.preview }.onEach { look(u, it) }.map { e ->
                obj("id" to e.id, "document_id" to e.documentId, "title" to e.title, "difficulty" to e.difficulty, "n_questions" to e.nQuestions,
                    "n_forms" to e.nForms, "status" to e.status, "created_at" to e.createdAt)
            }))
        }
        r.post("/teacher/exams/delete") { c -> obj("deleted" to c.json.strings("ids").count { id -> c.user.exams[id]?.takeIf { it.planId == null }?.let { c.user.exams.remove(id) } != null }) }
        r.post("/teacher/exams/from-bank") { c ->
            val u = c.user
            val qs = c.json.strings("question_ids").mapNotNull { id -> (u.bank[id] ?: u.bank.values.firstOrNull { it.question.id == id })?.question }
            if (qs.isEmpty()) fail(400, "exams.no_questions")
            val e = Exam(store.id("exam"), qs.first().docId, c.json.str("title") ?: "Exam", "medium", qs.size, 1, 1, 1, store.iso())
            e.forms = listOf("A" to qs)
            e.status = "ready"
            papers(u, e)
            u.exams[e.id] = e
            examJson(e)
        }
        r.post("/teacher/exams") { c ->
            val u = c.user
            val body = c.json
            val doc = b.readyDocs(u, listOf(body.optString("document_id"))).firstOrNull() ?: fail(404, "documents.not_found")
            val (from, to) = if (body.isNull("scope")) 1 to doc.pages.size else b.scope(body, doc)
            val lang = body.optJSONObject("meta")?.str("language") ?: "ar"
            val difficulty = body.optString("difficulty", "medium").ifBlank { "medium" }
            val n = body.optInt("n_questions", 10).coerceIn(1, 100)
            val forms = body.optInt("n_forms", 1).coerceIn(1, 4)
            val qs = Text.questions(store, Text.passages(doc, from, to), n, difficulty, lang, (doc.id + n + u.exams.size).hashCode())
            val e = Exam(store.id("exam"), doc.id, body.str("title") ?: doc.title, difficulty, n, forms, from, to, store.iso())
            // The paper header sent with the exam (a preview sends the edited one) is kept.
            e.meta = JSONObject((body.optJSONObject("meta") ?: JSONObject()).toString()).put("language", lang)
            e.forms = (0 until forms).map { k -> "${'A' + k}" to form(qs, k) }
            // A preview (sent with the paper header and no scope) is not listed among the teacher's exams.
            e.preview = !body.has("scope")
            u.exams[e.id] = e
            examJson(e)
        }
        r.get("/teacher/exams/{id}") { c -> exam(c.user, c.p("id")).also { look(c.user, it) }.let(::examJson) }
        r.put("/teacher/exams/{id}") { c ->
            val u = c.user
            val e = exam(u, c.p("id"))
            c.json.str("title")?.let { e.title = it }
            c.json.optJSONObject("meta")?.let { e.meta = it }
            c.json.optJSONArray("forms")?.let { a ->
                e.forms = (0 until a.length()).mapNotNull { a.optJSONObject(it) }.map { f ->
                    f.optString("label", "A") to (f.optJSONArray("questions")?.let { q -> (0 until q.length()).mapNotNull { q.optJSONObject(it) } }.orEmpty().map { parseTeacherQuestion(it, e.documentId) })
                }
            }
            if (e.status == "ready") papers(u, e)
            examJson(e)
        }
        r.delete("/teacher/exams/{id}") { c -> c.user.exams.remove(exam(c.user, c.p("id")).id); obj("deleted" to 1) }

        r.get("/teacher/bank") { c ->
            val q = c.query["q"].orEmpty().trim().lowercase()
            obj("items" to arr(c.user.bank.values.filter { q.isEmpty() || q in it.question.text.lowercase() || q in it.sourceTitle.lowercase() }.map {
                obj("id" to it.id, "source_title" to it.sourceTitle, "question" to teacherQuestion(it.question), "created_at" to it.createdAt)
            }))
        }
        r.post("/teacher/bank/delete") { c -> obj("deleted" to c.json.strings("ids").count { c.user.bank.remove(it) != null }) }
        r.post("/teacher/bank") { c ->
            val u = c.user
            val e = exam(u, c.json.optString("exam_id"))
            // No ids: every question of the exam (the detail screen's "save to bank" sends none).
            val wanted = c.json.strings("question_ids").toSet()
            val added = e.forms.flatMap { it.second }.distinctBy { it.id }.filter { (wanted.isEmpty() || it.id in wanted) && u.bank.values.none { b -> b.question.id == it.id } }
            added.forEach { q -> BankItem(store.id("bank"), e.title, q, store.iso()).also { u.bank[it.id] = it } }
            obj("added" to added.size)
        }
        r.delete("/teacher/bank/{id}") { c -> c.user.bank.remove(c.p("id")) ?: fail(404, "bank.not_found"); obj("deleted" to 1) }
    }
}
