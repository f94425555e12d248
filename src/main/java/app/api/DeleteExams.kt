/*
 * Posts the id list to /teacher/exams/delete and returns the server's deleted count, or 0 when
 * that field is absent.
 */
package app.api

import org.json.JSONArray
import org.json.JSONObject

suspend fun DocumentSyncRepository.deleteExams(ids: List<String>): Int {
    val body = JSONObject().put("ids", JSONArray(ids))
    val result = JSONObject(api.requestJson(path = "/teacher/exams/delete", body = body))
    return result.optInt("deleted", 0)
}
