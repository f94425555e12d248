package app.api

import app.screens.ContentScreens
import org.json.JSONArray
import org.json.JSONObject

/**
 * `POST /teacher/exams/from-bank`: creates an exam with the given title from
 * the given question ids.
 */
suspend fun DocumentSyncRepository.createExamFromBank(title: String, questionIds: List<String>): Exam =
    ContentScreens.parseExam(JSONObject(api.postJson("/teacher/exams/from-bank", JSONObject().apply {
        // The ids are sent as a JSON array in list order; an empty list sends an empty array.
        put("title", title); put("question_ids", JSONArray(questionIds))
    })))
