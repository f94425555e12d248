// Stands in for the app's own backend, which can't be had: study plans (days and blocks spread
// over the chosen documents' pages), plan sessions, the day quiz, spaced-repetition reviews, the
// companion cards, break prompts and the plan's final exam.
package app.server

import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import org.json.JSONObject

class Plans(private val b: Backend) {
    private val store get() = b.store
    private val boxDays = listOf(0, 1, 2, 4, 8, 16)

    private fun zone(p: Plan) = runCatching { ZoneId.of(p.timezone) }.getOrDefault(ZoneId.of("UTC"))
    private fun date(p: Plan, s: Session): LocalDate = LocalDate.parse(p.startsOn).plusDays(s.dayIndex.toLong())
    private fun unlockAt(p: Plan, s: Session): Instant = date(p, s).atTime(p.unlockHour, 0).atZone(zone(p)).toInstant()
    private fun localToday(p: Plan): LocalDate = store.now().atZone(zone(p)).toLocalDate()

    fun status(p: Plan, s: Session): String = when {
        s.completedAt != null -> "completed"
        store.now().isBefore(unlockAt(p, s)) -> "locked"
        date(p, s).isBefore(localToday(p)) -> "skipped"
        else -> "available"
    }

    private fun plan(u: User, id: String) = u.plans[id] ?: fail(404, "plans.not_found")

    fun session(u: User, id: String): Pair<Plan, Session> =
        u.plans.values.firstNotNullOfOrNull { p -> p.sessions.firstOrNull { it.id == id }?.let { p to it } } ?: fail(404, "plans.session_not_found")

    private fun blocksDone(s: Session) = s.blocks.count { it.completedAt != null }

    private fun summaryJson(p: Plan): JSONObject {
        val blocks = p.sessions.flatMap { it.blocks }
        val done = blocks.filter { it.completedAt != null }
        val next = p.sessions.filter { status(p, it) == "available" || status(p, it) == "locked" }.minByOrNull { it.dayIndex }
        return obj(
            "id" to p.id, "title" to p.title, "status" to p.status, "day_count" to p.sessions.size,
            "days_done" to p.sessions.count { it.completedAt != null }, "days_skipped" to p.sessions.count { status(p, it) == "skipped" },
            "daily_minutes" to p.dailyMinutes, "minutes_total" to blocks.sumOf { it.minutes }, "minutes_done" to done.sumOf { it.minutes },
            "percent" to if (blocks.isEmpty()) 0 else done.size * 100 / blocks.size, "blocks_total" to blocks.size, "blocks_done" to done.size,
            "next_session_id" to next?.id, "next_day_index" to next?.dayIndex, "next_unlock_at" to next?.let { store.iso(unlockAt(p, it)) },
            "reflowed_at" to p.reflowedAt, "created_at" to p.createdAt,
        )
    }

    private fun dayJson(p: Plan, s: Session): JSONObject {
        val d = date(p, s)
        val today = localToday(p)
        return obj(
            "session_id" to s.id, "day_index" to s.dayIndex, "unlock_at" to store.iso(unlockAt(p, s)), "local_date" to d.toString(),
            "relative" to when { d.isBefore(today) -> "past"; d == today -> "today"; else -> "future" }, "status" to status(p, s),
            "blocks" to s.blocks.size, "blocks_done" to blocksDone(s), "minutes" to s.blocks.sumOf { it.minutes },
            "page_from" to s.blocks.firstOrNull()?.from, "page_to" to s.blocks.lastOrNull()?.to, "document_id" to s.blocks.firstOrNull()?.docId,
            "completed_at" to s.completedAt, "opened" to s.opened, "has_summary" to (s.summaryId != null),
            "has_diagram" to (s.diagramId != null), "has_quiz" to (s.quizId != null),
        )
    }

    private fun blockJson(k: Block) = obj(
        "id" to k.id, "sort_index" to k.sortIndex, "document_id" to k.docId, "document_title" to k.docTitle, "page_from" to k.from,
        "page_to" to k.to, "duration_min" to k.minutes, "break_min" to k.breakMin, "completed_at" to k.completedAt,
    )

    fun streak(u: User): JSONObject {
        val days = u.studyLog.filterValues { it > 0 }.keys.map(LocalDate::parse).toSortedSet()
        var longest = 0
        var run = 0
        var prev: LocalDate? = null
        for (d in days) { run = if (prev != null && prev.plusDays(1) == d) run + 1 else 1; longest = maxOf(longest, run); prev = d }
        val today = LocalDate.parse(b.today())
        var cur = 0
        var d = if (today in days) today else today.minusDays(1)
        while (d in days) { cur++; d = d.minusDays(1) }
        return obj("current" to cur, "longest" to longest, "today_done" to (today in days))
    }

    /** The plan's material: ready documents with their page ranges, from a folder or from chosen items. */
    private fun materials(u: User, body: JSONObject): List<Triple<Doc, Int, Int>> {
        val ranges = body.optJSONArray("material_ranges")?.let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it) } }.orEmpty()
        val folder = body.str("workspace_folder_id")
        val items = if (folder != null) {
            u.folders[folder] ?: fail(404, "workspace.folder_not_found")
            u.items.values.filter { it.deletedAt == null && it.kind == "document" && it.folderId == folder }
        } else body.strings("workspace_item_ids").map { u.items[it] ?: fail(404, "workspace.item_not_found") }
        return items.mapNotNull { i ->
            val d = u.docs[i.assetId]?.takeIf { it.status == "ready" && !it.blocked } ?: return@mapNotNull null
            val r = ranges.firstOrNull { it.optString("item_id") == i.id }
            val from = (r?.optInt("page_from", 1) ?: 1).coerceIn(1, d.pages.size)
            Triple(d, from, (r?.optInt("page_to", d.pages.size) ?: d.pages.size).coerceIn(from, d.pages.size))
        }
    }

    private fun maxDays(u: User) = if (b.limits(u).tierCode.isEmpty()) 30 else 120
    private fun maxActive(u: User) = if (b.limits(u).tierCode.isEmpty()) 2 else 10
    private fun active(u: User) = u.plans.values.count { it.status == "active" }

    private fun create(u: User, body: JSONObject): JSONObject {
        if (active(u) >= maxActive(u)) fail(403, "plans.limit_reached")
        val mats = materials(u, body)
        if (mats.isEmpty()) fail(400, "plans.no_materials")
        val pages = mats.flatMap { (d, from, to) -> (from..to).map { d to it } }
        val requested = body.optInt("day_count", 7).coerceAtLeast(1)
        val days = minOf(requested, maxDays(u), pages.size)
        val daily = body.optInt("daily_minutes", 30).coerceAtLeast(5)
        val brk = body.optInt("break_minutes", 5).coerceAtLeast(0)
        val start = body.str("starts_on")?.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: LocalDate.parse(b.today())
        val p = Plan(store.id("plan"), body.str("title") ?: mats.first().first.title, days, daily, brk, start.toString(),
            body.str("timezone") ?: "UTC", body.optInt("unlock_hour", 0).coerceIn(0, 23), store.iso())
        for (day in 0 until days) {
            val share = pages.subList(day * pages.size / days, (day + 1) * pages.size / days)
            val groups = share.groupBy { it.first }.entries.toList()
            val blocks = groups.mapIndexed { i, (doc, pp) ->
                Block(store.id("blk"), i, doc.id, doc.title, pp.first().second, pp.last().second,
                    maxOf(5, daily * pp.size / share.size), if (i < groups.size - 1) brk else 0)
            }
            p.sessions += Session(store.id("ses"), p.id, day, blocks.toMutableList())
        }
        u.plans[p.id] = p
        return obj("plan_id" to p.id, "day_count" to days, "day_count_requested" to requested, "shortened" to (days < requested),
            "first_unlock_at" to store.iso(unlockAt(p, p.sessions.first())))
    }

    /** Moves the blocks of past days that were not done onto the days still to come. */
    private fun reflow(p: Plan): Int {
        val missed = p.sessions.filter { status(p, it) == "skipped" }
        val ahead = p.sessions.filter { status(p, it) == "locked" || status(p, it) == "available" }
        if (missed.isEmpty() || ahead.isEmpty()) return 0
        val moved = missed.flatMap { s -> s.blocks.filter { it.completedAt == null }.also { s.blocks.removeAll(it) } }
        moved.forEachIndexed { i, k -> ahead[i % ahead.size].blocks += Block(store.id("blk"), ahead[i % ahead.size].blocks.size, k.docId, k.docTitle, k.from, k.to, k.minutes, k.breakMin) }
        p.reflowedAt = store.iso()
        return moved.size
    }

    fun passages(u: User, s: Session): List<Passage> = s.blocks.flatMap { k -> u.docs[k.docId]?.let { Text.passages(it, k.from, k.to) }.orEmpty() }

    /** A wrong answer puts its page up for review. */
    fun review(u: User, q: Question) {
        val item = u.reviews.values.firstOrNull { it.docId == q.docId && it.page == q.page }
            ?: ReviewItem(store.id("rev"), q.docId, q.page, q.paragraph).also { u.reviews[it.id] = it }
        item.lapses++
        item.box = 1
        item.streak = 0
        item.graduated = false
        item.dueAt = store.now()
    }

    private fun reviewQuestion(u: User, item: ReviewItem): Question? {
        val doc = u.docs[item.docId] ?: return null
        val seed = (item.id.hashCode() * 31 + item.lapses * 7 + item.box)
        return Text.questions(store, Text.passages(doc, item.page, item.page), 1, "medium", u.locale, seed).firstOrNull()
    }

    private fun finalExam(u: User, p: Plan): JSONObject {
        val exam = p.examId?.let { u.exams[it] } ?: run {
            val ranges = p.sessions.flatMap { it.blocks }.groupBy { it.docId }.mapValues { (_, ks) -> ks.minOf { it.from } to ks.maxOf { it.to } }
            val qs = ranges.flatMap { (docId, r) -> u.docs[docId]?.let { Text.questions(store, Text.passages(it, r.first, r.second), 5, "medium", u.locale, docId.hashCode()) }.orEmpty() }
            Exam(store.id("exam"), ranges.keys.firstOrNull().orEmpty(), "${p.title}: final exam", "medium", qs.size, 1, 1, 1, store.iso()).also {
                it.forms = listOf("A" to qs)
                it.planId = p.id
                u.exams[it.id] = it
                p.examId = it.id
            }
        }
        val qs = exam.forms.first().second
        // Prepared in the background: ready from the second look on.
        if (exam.status == "pending" && exam.polls++ > 0) exam.status = if (qs.isEmpty()) "failed" else "ready"
        val ranges = p.sessions.flatMap { it.blocks }.groupBy { it.docId }
        val sections = qs.groupBy { it.docId }.entries.mapIndexed { i, (docId, list) ->
            obj("index" to i, "title" to (u.docs[docId]?.title ?: ""), "document_id" to docId, "page_from" to ranges[docId]?.minOf { it.from },
                "page_to" to ranges[docId]?.maxOf { it.to }, "questions" to arr(list.map { b.studio.questionJson(it, true) }))
        }
        val ready = exam.status == "ready"
        return obj("exam_id" to exam.id, "status" to exam.status, "total_questions" to qs.size,
            "scope_pages" to ranges.values.sumOf { ks -> ks.sumOf { it.to - it.from + 1 } },
            "sections" to arr(if (ready) sections else emptyList()), "questions" to arr(if (ready) qs.map { b.studio.questionJson(it, true) } else emptyList()),
            "error_code" to if (exam.status == "failed") "no_chunks" else null)
    }

    fun routes(r: Router) {
        r.get("/plans") { c ->
            val u = c.user
            obj("plans" to arr(u.plans.values.filter { it.status != "archived" }.map(::summaryJson)), "streak" to streak(u),
                "can_create" to (active(u) < maxActive(u)), "max_active_plans" to maxActive(u), "max_duration_days" to maxDays(u),
                "heatmap" to arr(u.studyLog.map { (d, m) -> obj("date" to d, "minutes" to m) }))
        }
        r.post("/plans") { c -> create(c.user, c.json) }
        r.get("/plans/materials") { c ->
            val u = c.user
            val docs = u.items.values.filter { it.deletedAt == null && it.kind == "document" }.mapNotNull { i -> u.docs[i.assetId]?.let { i to it } }
            fun path(f: Folder?): String = if (f == null) "" else path(u.folders[f.parentId ?: ""]) + "/" + f.name
            obj("materials" to arr(docs.map { (i, d) ->
                obj("item_id" to i.id, "document_id" to d.id, "title" to d.title, "pages" to d.pages.size.takeIf { it > 0 }, "state" to d.status,
                    "ready" to (d.status == "ready" && !d.blocked), "created_at" to d.createdAt)
            }), "max_materials" to 12, "max_duration_days" to maxDays(u), "can_create" to (active(u) < maxActive(u)),
                "folders" to arr(u.folders.values.map { f ->
                    val n = docs.count { (i, d) -> i.folderId == f.id && d.status == "ready" }
                    obj("folder_id" to f.id, "name" to f.name, "path" to path(f), "plannable_count" to n, "plannable" to (n > 0))
                }))
        }
        r.post("/plans/refresh") { c -> obj("reflowed" to c.user.plans.values.filter { it.status == "active" }.sumOf(::reflow)) }
        r.post("/plans/reorder") { c ->
            val p = plan(c.user, c.json.optString("plan_id"))
            val order = c.json.strings("session_ids")
            val open = p.sessions.filter { it.completedAt == null }
            val slots = open.map { it.dayIndex }.sorted()
            val sorted = open.sortedBy { s -> order.indexOf(s.id).let { if (it < 0) Int.MAX_VALUE else it } }
            val rebuilt = sorted.mapIndexed { i, s -> Session(s.id, p.id, slots[i], s.blocks).also { n -> n.opened = s.opened; n.quizId = s.quizId; n.summaryId = s.summaryId; n.diagramId = s.diagramId } }
            p.sessions.removeAll(open)
            p.sessions.addAll(rebuilt)
            p.sessions.sortBy { it.dayIndex }
            summaryJson(p)
        }
        r.get("/plans/{id}") { c ->
            val u = c.user
            val p = plan(u, c.p("id"))
            val blocks = p.sessions.flatMap { it.blocks }
            summaryJson(p).put("plan", obj("id" to p.id, "title" to p.title, "status" to p.status, "timezone" to p.timezone, "starts_on" to p.startsOn,
                "unlock_hour" to p.unlockHour, "day_count" to p.sessions.size, "daily_minutes" to p.dailyMinutes, "break_minutes" to p.breakMinutes,
                "reflowed_at" to p.reflowedAt))
                .put("days", arr(p.sessions.map { dayJson(p, it) }))
                .put("progress", obj("percent" to summaryJson(p).optInt("percent"), "days_total" to p.sessions.size,
                    "days_done" to p.sessions.count { it.completedAt != null }, "days_skipped" to p.sessions.count { status(p, it) == "skipped" },
                    "days_remaining" to p.sessions.count { it.completedAt == null && status(p, it) != "skipped" }, "blocks_total" to blocks.size,
                    "blocks_done" to blocks.count { it.completedAt != null }, "minutes_total" to blocks.sumOf { it.minutes },
                    "minutes_done" to blocks.filter { it.completedAt != null }.sumOf { it.minutes }))
                .put("streak", streak(u))
        }
        r.update("/plans/{id}") { c ->
            val p = plan(c.user, c.p("id"))
            c.json.str("status")?.let { p.status = it }
            c.json.str("title")?.let { p.title = it }
            summaryJson(p)
        }
        r.delete("/plans/{id}") { c -> c.user.plans.remove(c.p("id")) ?: fail(404, "plans.not_found"); obj("deleted" to true) }
        r.post("/plans/{id}/sessions") { c ->
            val u = c.user
            val p = plan(u, c.p("id"))
            val first = p.sessions.flatMap { it.blocks }.firstOrNull() ?: fail(409, "plans.no_materials")
            val doc = b.doc(u, first.docId)
            val (from, to) = if (c.json.has("scope")) b.scope(c.json, doc) else first.from to first.to
            val s = Session(store.id("ses"), p.id, (p.sessions.maxOfOrNull { it.dayIndex } ?: -1) + 1,
                mutableListOf(Block(store.id("blk"), 0, doc.id, doc.title, from, to, p.dailyMinutes, 0)))
            p.sessions += s
            obj("session_id" to s.id)
        }
        r.post("/plans/{id}/summary") { c ->
            val u = c.user
            val p = plan(u, c.p("id"))
            val s = p.sessions.firstOrNull { status(p, it) == "available" } ?: p.sessions.first()
            val k = s.blocks.firstOrNull() ?: fail(409, "plans.no_materials")
            val doc = b.doc(u, k.docId)
            val (from, to) = if (c.json.has("scope")) b.scope(c.json, doc) else k.from to k.to
            val job = b.studio.newJob(u, "summary", doc, from, to, u.locale)
            s.summaryId = job.id
            obj("session_id" to job.id, "summary_id" to job.id)
        }
        r.get("/plans/{id}/documents") { c ->
            val u = c.user
            val p = plan(u, c.p("id"))
            obj("documents" to arr(p.sessions.flatMap { it.blocks }.map { it.docId }.distinct().mapNotNull { u.docs[it]?.let(b.library::json) }),
                "tiers" to b.studio.styleOptions(u, "templates"))
        }
        r.post("/plans/{id}/mark-complete") { c ->
            val p = plan(c.user, c.p("id"))
            p.status = "completed"
            summaryJson(p)
        }
        r.post("/plans/{id}/final-exam") { c -> finalExam(c.user, plan(c.user, c.p("id"))) }
        r.get("/plans/{id}/final-exam") { c -> finalExam(c.user, plan(c.user, c.p("id"))) }

        r.post("/plans/sessions/{id}/open") { c ->
            val u = c.user
            val (p, s) = session(u, c.p("id"))
            if (status(p, s) == "locked") fail(403, "plans.session_locked")
            s.opened = true
            fun artifact(id: String?) = id?.let { u.jobs[it] }?.let { obj("id" to it.id, "status" to it.status, "ready" to (it.status == "ready")) }
            val due = u.reviews.values.filter { !it.graduated && !it.dueAt.isAfter(store.now()) && s.blocks.any { k -> k.docId == it.docId } }
            obj("session_id" to s.id, "plan_id" to p.id, "day_index" to s.dayIndex, "blocks" to arr(s.blocks.map(::blockJson)),
                "summary" to artifact(s.summaryId), "diagram" to artifact(s.diagramId), "quiz_id" to s.quizId,
                "reflow" to p.reflowedAt?.let { obj("skipped_days" to p.sessions.count { status(p, it) == "skipped" }, "extended_days" to 0, "day_count" to p.sessions.size, "compressed" to true) },
                "review" to obj("due" to due.size, "pages" to due.map { it.page }.distinct()))
        }
        r.post("/plans/sessions/{id}/complete") { c ->
            val u = c.user
            val (p, s) = session(u, c.p("id"))
            if (status(p, s) == "locked") fail(403, "plans.session_locked")
            val first = s.completedAt == null
            val now = store.iso()
            val newly = s.blocks.filter { it.completedAt == null }
            newly.forEach { it.completedAt = now }
            if (first) s.completedAt = now
            if (newly.isNotEmpty()) u.studyLog.merge(b.today(), newly.sumOf { it.minutes }, Int::plus)
            val planDone = p.sessions.all { it.completedAt != null }
            if (planDone) p.status = "completed"
            val quizzable = passages(u, s).any { Text.sentences(it.text).isNotEmpty() }
            obj("session_id" to s.id, "day_index" to s.dayIndex, "day_completed" to true, "first_time" to first, "blocks_completed" to newly.size,
                "plan_completed" to planDone, "streak" to streak(u), "quiz_id" to s.quizId, "quizzable" to quizzable)
        }
        r.post("/plans/sessions/{id}/blocks/{blockId}/complete") { c ->
            val u = c.user
            val (p, s) = session(u, c.p("id"))
            if (status(p, s) == "locked") fail(403, "plans.session_locked")
            val k = s.blocks.firstOrNull { it.id == c.p("blockId") } ?: fail(404, "plans.block_not_found")
            val first = k.completedAt == null
            if (first) { k.completedAt = store.iso(); u.studyLog.merge(b.today(), k.minutes, Int::plus) }
            obj("block_id" to k.id, "session_id" to s.id, "first_time" to first, "day_completed" to (s.completedAt != null), "plan_completed" to (p.status == "completed"))
        }
        r.post("/plans/sessions/{id}/quiz") { c -> obj("quiz_id" to dayQuiz(c.user, c.p("id")).id) }
        r.get("/plans/sessions/{id}/quiz") { c -> b.studio.quizJson(dayQuiz(c.user, c.p("id"))) }
        r.post("/plans/sessions/{id}/quiz/submit") { c ->
            val u = c.user
            val quiz = dayQuiz(u, c.p("id"))
            val answers = c.json.optJSONArray("answers")?.let { a -> (0 until a.length()).mapNotNull { a.optJSONObject(it) } }.orEmpty()
            val grades = answers.mapNotNull { a -> quiz.questions.firstOrNull { it.id == a.optString("question_id") }?.let { it to a } }.map { (q, a) ->
                val ok = Text.isCorrect(q, if (a.has("answer_index")) a.optInt("answer_index") else null, a.str("attempted_text"))
                b.studio.count(u, q, ok)
                obj("type" to "grade", "question_id" to q.id, "correct" to ok, "answer_index" to q.answerIndex, "explanation" to q.explanation)
            }
            EventStream(grades + obj("type" to "done", "quiz_id" to quiz.id, "score" to grades.count { it.optBoolean("correct") }, "total" to quiz.questions.size))
        }
        r.post("/plans/sessions/{id}/events") { c -> session(c.user, c.p("id")).second.opened = true; obj("recorded" to true) }
        r.update("/plans/sessions/{id}") { c ->
            val u = c.user
            val (_, s) = session(u, c.p("id"))
            val job = s.summaryId?.let { u.jobs[it] } ?: fail(409, "summary.not_ready")
            b.studio.render(u, job, c.json)
        }

        r.get("/review/due") { c ->
            val u = c.user
            val due = u.reviews.values.filter { !it.graduated && !it.dueAt.isAfter(store.now()) }
            val served = due.take(12).mapNotNull { item -> reviewQuestion(u, item)?.let { q -> item.question = q; item to q } }
            obj("items" to arr(served.map { (item, q) ->
                obj("item_id" to item.id, "document_id" to item.docId, "page_ref" to item.page, "paragraph_ref" to item.paragraph,
                    "lapses" to item.lapses, "streak" to item.streak, "box" to item.box, "strength" to item.box / 5.0, "fresh_question" to true,
                    "question" to obj("id" to q.id, "type" to q.type, "text" to q.text, "options" to q.options, "difficulty" to "medium"))
            }), "due_total" to due.size, "session_cap" to 12, "unservable" to due.take(12).size - served.size)
        }
        r.post("/review/items/{id}/answer") { c ->
            val u = c.user
            val item = u.reviews[c.p("id")] ?: fail(404, "review.not_found")
            val q = item.question?.takeIf { it.id == c.json.optString("question_id") } ?: fail(409, "review.question_expired")
            val ok = Text.isCorrect(q, c.json.optInt("answer_index", -1), null)
            val lost = if (!ok) item.streak else 0
            if (ok) { item.box = minOf(item.box + 1, 5); item.streak++ } else { item.box = 1; item.lapses++; item.streak = 0 }
            item.graduated = ok && item.box >= 5
            item.dueAt = store.now().plus(boxDays[item.box].toLong().coerceAtLeast(1), ChronoUnit.DAYS)
            item.question = null
            b.studio.count(u, q, ok, review = false)
            obj("item_id" to item.id, "correct" to ok, "answer_index" to (q.answerIndex ?: -1), "explanation" to q.explanation, "page_ref" to item.page,
                "paragraph_ref" to item.paragraph, "box" to item.box, "returns_in_days" to boxDays[item.box], "graduated" to item.graduated,
                "broke_a_streak" to (lost > 0), "streak_lost" to lost)
        }

        r.get("/companion") { c -> obj("cards" to arr(companion(c.user))) }
        r.get("/breaks/opt-out") { c -> obj("opted_out" to c.user.breaksOptOut) }
        r.update("/breaks/opt-out") { c -> c.user.breaksOptOut = c.json.optBoolean("opted_out"); obj("opted_out" to c.user.breaksOptOut) }
        r.get("/breaks/prompt") { c ->
            val u = c.user
            val (_, s) = session(u, c.query["session_id"].orEmpty())
            if (u.breaksOptOut) return@get obj()
            val pick = passages(u, s).flatMap { p -> Text.sentences(p.text).map { p to it } }
                .firstOrNull { (p, t) -> "${p.docId}:${p.page}:${t.hashCode()}" !in u.dismissedEvents }
            obj("prompt" to pick?.let { (p, t) ->
                obj("event_id" to "${p.docId}:${p.page}:${t.hashCode()}", "id" to "${p.docId}:${p.page}", "category" to "knowledge",
                    "text_ar" to t, "source" to p.docTitle, "grade" to "p. ${p.page}")
            })
        }
        r.post("/breaks/events/{id}/dismiss") { c -> c.user.dismissedEvents += c.p("id"); obj("dismissed" to true) }
    }

    private fun dayQuiz(u: User, sessionId: String): Quiz {
        val (_, s) = session(u, sessionId)
        s.quizId?.let { id -> u.quizzes[id]?.let { return it } }
        val qs = Text.questions(store, passages(u, s), 5, "medium", u.locale, sessionId.hashCode())
        val quiz = Quiz(store.id("quiz"), s.blocks.firstOrNull()?.docId.orEmpty(), "medium", qs, s.id)
        u.quizzes[quiz.id] = quiz
        s.quizId = quiz.id
        return quiz
    }

    private fun companion(u: User): List<JSONObject> {
        val cards = mutableListOf<JSONObject>()
        val active = u.plans.values.filter { it.status == "active" }
        active.firstNotNullOfOrNull { p -> p.sessions.firstOrNull { status(p, it) == "available" }?.let { p to it } }?.let { (p, s) ->
            cards += obj("kind" to "today", "session_id" to s.id, "plan_id" to p.id, "plan_title" to p.title, "day_index" to s.dayIndex,
                "blocks" to s.blocks.size, "blocks_done" to blocksDone(s), "minutes" to s.blocks.sumOf { it.minutes },
                "page_from" to s.blocks.firstOrNull()?.from, "page_to" to s.blocks.lastOrNull()?.to, "document_title" to s.blocks.firstOrNull()?.docTitle)
        }
        active.firstNotNullOfOrNull { p -> p.sessions.firstOrNull { date(p, it) == localToday(p).minusDays(1) }?.let { p to it } }?.let { (p, s) ->
            cards += obj("kind" to "yesterday", "session_id" to s.id, "day_index" to s.dayIndex, "blocks" to s.blocks.size, "blocks_done" to blocksDone(s),
                "minutes_done" to s.blocks.filter { it.completedAt != null }.sumOf { it.minutes }, "completed" to (s.completedAt != null),
                "skipped" to (status(p, s) == "skipped"), "reflowed" to (p.reflowedAt != null), "local_date" to date(p, s).toString())
        }
        val week = (0L until 7L).map { LocalDate.parse(b.today()).minusDays(it).toString() }
        cards += obj("kind" to "week", "days_studied" to week.count { (u.studyLog[it] ?: 0) > 0 }, "window_days" to 7,
            "minutes" to week.sumOf { u.studyLog[it] ?: 0 }, "attempts" to u.quizAttempts, "correct" to u.quizCorrect)
        u.reviews.values.filter { !it.graduated }.groupBy { it.docId }.maxByOrNull { (_, l) -> l.sumOf { it.lapses } }?.let { (docId, items) ->
            val due = items.count { !it.dueAt.isAfter(store.now()) }
            cards += obj("kind" to "shaky", "document_id" to docId, "document_title" to u.docs[docId]?.title,
                "ranges" to arr(items.map { it.page }.sorted().fold(mutableListOf<IntArray>()) { acc, pg ->
                    if (acc.isNotEmpty() && acc.last()[1] + 1 >= pg) acc.last()[1] = pg else acc += intArrayOf(pg, pg); acc
                }.map { obj("from" to it[0], "to" to it[1]) }),
                "pages" to arr(items.map { obj("page" to it.page, "misses" to it.lapses, "strength" to it.box / 5.0) }),
                "due_now" to due, "shown" to minOf(due, 12), "cap" to 12)
        }
        return cards
    }
}
