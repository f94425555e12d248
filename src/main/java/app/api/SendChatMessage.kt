/*
 * Posts a chat message and exposes the reply as a flow of stream items. The request body carries
 * the message and document ids, plus the optional session, page scope, language and plan. Each
 * value the post callback delivers is sent into the flow. A transport failure ends the flow with
 * one error event instead of throwing.
 */
package app.api

import app.locale.LocaleManager
import com.selvidor.app.R
import app.planner.model.ErrorEvent
import app.planner.model.PageScope
import app.planner.model.StreamItem
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

suspend fun ApiRepository2.sendChatMessage(
    message: String,
    docIds: List<String>,
    sessionId: String?,
    scope: PageScope?,
    target: String,
    planId: String?,
) = channelFlow<StreamItem> {
    val body = JSONObject()
        .put("message", message)
        .put("doc_ids", JSONArray(docIds))
    if (sessionId != null) body.put("session_id", sessionId)
    if (scope != null) body.put(
        "scope",
        JSONObject().put("page_from", scope.pageFrom).put("page_to", scope.pageTo),
    )
    if (target == "en") body.put("language", "en")
    if (planId != null) body.put("plan_id", planId)
    try {
        withContext(Dispatchers.IO) { api.postJson("/chat", body) { send(it) } }
    } catch (e: CancellationException) {
        // Rethrown so that stopping collection is not reported as a transport error.
        throw e
    } catch (e: Exception) {
        // An AuthApiException's message is shown as it is; any other failure, or one without a
        // message, gets the localized fallback text.
        val msg = (e as? AuthApiException)?.message ?: run {
            val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
            requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
            ctx.getString(R.string.err_transport_fallback)
        }
        trySend(ErrorEvent("transport", msg))
    }
}
