/*
 * Posts a new task to the agent tasks endpoint as JSON and hands the string response to i_2.G0,
 * returning whatever that call yields.
 */
package app.api

import merged.i_2
import org.json.JSONObject

internal class CreateTaskCall(
    private val owner: ExamRemoteRepository,
    private val title: String,
    private val body: String,
    private val docId: String?,
) {
    suspend operator fun invoke(): Any? = i_2.G0(
        owner.client.requestJson(
            "/agent/tasks",
            JSONObject().apply {
                put("title", title)
                put("body", body)
                // doc_id is only added when docId is present, so a null docId leaves the key out
                // of the body.
                if (docId != null) put("doc_id", docId)
            },
        ) as String,
    )
}
