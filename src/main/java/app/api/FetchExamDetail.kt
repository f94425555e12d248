/*
 * Turns the JSON body of a teacher exam into a TeacherExam. FetchExamDetail loads the raw text for
 * one exam id through the source's client and passes the parsed object to parseExam. parseExam
 * fills absent or invalid fields with fixed defaults rather than failing. It builds the scope, the
 * meta and the forms separately, then combines them with the top-level fields into the result.
 */
package app.api

import app.content.parseQuestion
import app.content.statusOrdinal
import app.content.toStringList
import app.locale.optStringOrNull
import app.planner.model.PageScope
import app.planner.model.TeacherExam
import app.planner.model.TeacherExamForm
import app.planner.model.TeacherExamMeta
import org.json.JSONArray
import org.json.JSONObject

class FetchExamDetail(
    val source: DocumentSyncRepository,
    val examId: String
) {
    suspend fun fetch(): TeacherExam {
        // Malformed JSON in this body makes the JSONObject constructor throw JSONException, which
        // propagates to the caller of fetch.
        val rawBody = source.client.getText("/teacher/exams/$examId")
        return parseExam(JSONObject(rawBody))
    }
}

/** A teacher exam as the detail, create and update answers give it. */
internal fun parseExam(json: JSONObject): TeacherExam {
        val scopeJson = json.optJSONObject("scope")
        val scope = scopeJson?.let {
                // A missing page bound reads as -1, so a scope lacking either key is dropped.
                val pageFrom = it.optInt("page_from", -1)
                val pageTo = it.optInt("page_to", -1)
                // The range must start at page 1 or later and must not run backwards. For example,
                // page_from 3 with page_to 5 gives PageScope(3, 5), while page_from 5 with page_to
                // 3 gives null.
                if (pageFrom >= 1 && pageTo >= pageFrom) PageScope(pageFrom, pageTo) else null
            }

        val metaJson = json.optJSONObject("meta")
        // When meta is absent, the default after ?: applies the same fallbacks that the block
        // gives each missing key.
        val meta = metaJson?.let {
                // Blank or missing stage, template and language fall back to "university",
                // "classic" and "ar". optInt yields 0 for a missing or non-numeric value, and
                // takeIf drops that and any negative. So a duration_minutes of 0 or -10 becomes
                // null, just as an explicit JSON null does, and total_points works the same way.
                TeacherExamMeta(
                    stage = it.optString("stage").takeIf { stage -> !stage.isBlank() } ?: "university",
                    university = it.optString("university", ""),
                    college = it.optString("college", ""),
                    course = it.optString("course", ""),
                    instructor = it.optString("instructor", ""),
                    examDate = it.optStringOrNull("exam_date"),
                    durationMinutes = if (it.isNull("duration_minutes")) null else it.optInt("duration_minutes").takeIf { d -> d > 0 },
                    totalPoints = if (it.isNull("total_points")) null else it.optInt("total_points").takeIf { p -> p > 0 },
                    instructions = it.optString("instructions", ""),
                    showPageRefs = it.optBoolean("show_page_refs", true),
                    showExplanations = it.optBoolean("show_explanations", true),
                    template = it.optString("template").takeIf { tmpl -> !tmpl.isBlank() } ?: "classic",
                    font = it.optString("font", ""),
                    stateName = it.optString("state_name", ""),
                    directorate = it.optString("directorate", ""),
                    session = it.optString("session", ""),
                    department = it.optString("department", ""),
                    semester = it.optString("semester", ""),
                    accentColor = it.optString("accent_color", ""),
                    headerLines = toStringList(it.optJSONArray("header_lines")),
                    studentFields = toStringList(it.optJSONArray("student_fields")),
                    language = it.optString("language").takeIf { lang -> !lang.isBlank() } ?: "ar"
                )
            } ?: TeacherExamMeta(
                stage = "university", university = "", college = "", course = "",
                instructor = "", examDate = null, durationMinutes = null, totalPoints = null,
                instructions = "", showPageRefs = true, showExplanations = true,
                template = "classic", font = "", stateName = "", directorate = "",
                session = "", department = "", semester = "", accentColor = "",
                headerLines = emptyList(), studentFields = emptyList(), language = "ar"
            )

        // A missing forms array gives an empty list, but an element that is not a JSON object
        // makes getJSONObject throw.
        val formsJson = json.optJSONArray("forms") ?: JSONArray()
        val forms = (0 until formsJson.length()).map { formIndex ->
                val formObj = formsJson.getJSONObject(formIndex)
                // A form without a questions array gets an empty question list.
                val questionsJson = formObj.optJSONArray("questions") ?: JSONArray()
                val questions = (0 until questionsJson.length()).map { questionIndex ->
                        parseQuestion(questionsJson.getJSONObject(questionIndex))
                    }
                // A form with no label is labelled "A".
                TeacherExamForm(
                    label = formObj.optString("label", "A"),
                    questions = questions
                )
            }

        // Missing counts default to 10 questions and 1 form, and a missing status is passed to
        // statusOrdinal as "pending". A missing id, document_id, title or created_at becomes an
        // empty string through optString.
        return TeacherExam(
            id = json.optString("id"),
            documentId = json.optString("document_id"),
            title = json.optString("title"),
            difficulty = json.optString("difficulty", "medium"),
            nQuestions = json.optInt("n_questions", 10),
            nForms = json.optInt("n_forms", 1),
            status = statusOrdinal(json.optString("status", "pending")),
            scope = scope,
            meta = meta,
            forms = forms,
            studentPdfUrl = json.optStringOrNull("student_pdf_url"),
            teacherPdfUrl = json.optStringOrNull("teacher_pdf_url"),
            studentDocxUrl = json.optStringOrNull("student_docx_url"),
            teacherDocxUrl = json.optStringOrNull("teacher_docx_url"),
            errorMessage = json.optStringOrNull("fail_reason"),
            createdAt = json.optString("created_at")
        )
    }
