package app.api

import org.json.JSONArray
import org.json.JSONObject

class QuestionBankDeleter(private val bankRepo: DocumentSyncRepository, private val ids: List<String>) {
    /** Deletes question-bank entries by id and returns the server's deleted count. */
    suspend fun delete(): Int {
        val body = JSONObject().apply {
            put("ids", JSONArray(ids))
        }
        val txt = bankRepo.api.requestWithTimeout("/teacher/bank/delete", body)
        // Returns 0 when the response has no usable deleted number.
        return JSONObject(txt).optInt("deleted", 0)
    }
}
