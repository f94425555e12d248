/*
 * Builds an update body for one teacher exam, sends it with PUT and passes the response to
 * ContentScreens.parseExam. A null title, meta or forms argument is left out of the body entirely.
 * Meta is converted by the repository's examToJson, while forms and their questions are serialized
 * inline.
 */
package app.api

import app.content.ContentScreens
import app.planner.model.TeacherExam
import app.planner.model.TeacherExamForm
import app.planner.model.TeacherExamMeta
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends a teacher exam's title, meta and forms to the server and parses the returned exam.
 */
internal class ExamSubmitter(
    private val repository: DocumentSyncRepository,
    private val examId: String,
    private val title: String?,
    private val meta: TeacherExamMeta?,
    private val forms: List<TeacherExamForm>?,
) {
    suspend fun submit(): TeacherExam {
        val body = JSONObject().apply {
            if (title != null) put("title", title)
            if (meta != null) put("meta", repository.examToJson(meta))
            if (forms != null) {
                // Forms keep list order; an empty list still sends an empty forms array.
                put("forms", JSONArray(forms.map { form ->
                    JSONObject().apply {
                        put("label", form.label)
                        put("questions", JSONArray(form.questions.map { q ->
                            JSONObject().apply {
                                put("id", q.id)
                                put("type", q.type)
                                put("text", q.text)
                                // options is written for every question, even when it is empty.
                                put("options", JSONArray(q.options))
                                // Optional fields are added only when non-null, so absent keys
                                // rather than JSON nulls are sent; a question with answerIndex 2
                                // and no pageRef gets "answer_index": 2 and no page_ref key.
                                q.answerIndex?.let { put("answer_index", it) }
                                q.pageRef?.let { put("page_ref", it) }
                                q.paragraphRef?.let { put("paragraph_ref", it) }
                                q.expectedAnswer?.let { put("expected_answer", it) }
                                q.explanation?.let { put("explanation", it) }
                            }
                        }))
                    }
                }))
            }
        }
        val res = repository.api.putJson("/teacher/exams/$examId", body)
        // The response must be a JSON object; otherwise JSONObject throws and submit propagates
        // the exception.
        return ContentScreens.parseExam(JSONObject(res))
    }
}
