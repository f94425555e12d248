@file:JvmName("PlannerCalls")

package app.api

import app.planner.model.PlanExam
import org.json.JSONObject

/** The planner's data source under the name its plan calls take as their receiver. */
typealias PlanRepository = TaskApiClient

/** A plan's status, under the package the plan status call names it in. */
typealias PlanStatus = app.planner.model.PlanStatus

/** A final-exam question, as the final-exam payload lists them. */
typealias PlannerQuizQuestion = app.planner.model.PlanExamQuestion

/** Whether the user turned break prompts off: `GET /breaks/opt-out` → `{ "opted_out": bool }`. */
internal class FetchBreakOptOut(private val repository: TaskApiClient) {
    suspend operator fun invoke(): Boolean =
        JSONObject(repository.api.getText("/breaks/opt-out")).optBoolean("opted_out")
}

/** Turns break prompts off or on: `POST /breaks/opt-out` `{ "opted_out": bool }`; returns the stored value. */
internal class UpdateBreakOptOut(private val repository: TaskApiClient) {
    suspend operator fun invoke(optedOut: Boolean): Boolean {
        val answer = repository.api.requestJson("/breaks/opt-out", JSONObject().put("opted_out", optedOut))
        return JSONObject(answer).optBoolean("opted_out", optedOut)
    }
}

/** Deletes a plan: `DELETE /plans/{id}`. */
internal class DeleteTaskRequest(private val repository: TaskApiClient) {
    suspend operator fun invoke(planId: String) {
        repository.api.getRaw("/plans/$planId")
    }
}

/**
 * A plan's final exam (`GET /plans/{id}/final-exam`): `exam_id`, `status`, `total_questions`,
 * `scope_pages`, `sections`, `error_code`.
 */
fun parseFinalExam(text: String): PlanExam {
    val o = JSONObject(text)
    return PlanExam(
        o.optString("exam_id"),
        o.optString("status"),
        o.optInt("total_questions"),
        o.optInt("scope_pages"),
        o.optJSONArray("sections").parseList(PlanExamSectionParser),
        o.optStringOrNull("error_code"),
    )
}

/** The plan summary parser as a value, for the list readers. */
internal val PlanSummaryParser: (JSONObject) -> app.planner.model.PlanSummary = ::parsePlanSummary

/** The final-exam question parser under the name the section parser uses. */
internal val PlanExamQuestionParser: (JSONObject) -> app.planner.model.PlanExamQuestion get() = examQuestionParser

/** The "shaky" card's list readers: page ranges (`from`, `to`) and page stats (`page`, `misses`, `strength`). */
internal object ShakyCardMappers {
    val range: (Any?) -> Any? = { o -> (o as JSONObject).let { app.planner.model.PageRange(it.optInt("from"), it.optInt("to")) } }
    val pageStats: (Any?) -> Any? = { o ->
        (o as JSONObject).let {
            // A missing or JSON-null strength stays null.
            val strength = if (it.has("strength") && !it.isNull("strength")) it.optDouble("strength").toFloat() else null
            app.planner.model.ShakyPage(it.optInt("page"), it.optInt("misses"), strength)
        }
    }
}

/** A repository whose calls read the backend through [api]. */
interface WorkoutRepository {
    val api: SelviDorApi
}

/** The plan, quiz and summary source under the name the diagram call takes as its receiver. */
typealias DiagramService = PlanRemoteSource

/** A quiz, under the package the quiz generation call names it in. */
typealias Quiz = app.planner.model.Quiz
