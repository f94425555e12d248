/*
 * Turns each raw stream payload into at most one typed event and forwards it to a flow collector.
 * The "type" field picks the event: session, phase, token, done, suggestions or error. Citations
 * in done events are parsed by ContentScreens. Error messages come from Android string resources
 * resolved through LocaleManager.
 */
package app.api

import android.content.Context
import app.content.ContentScreens
import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.flow.FlowCollector
import org.json.JSONObject
import app.planner.model.DoneEvent
import app.planner.model.ErrorEvent
import app.planner.model.Phase
import app.planner.model.Session
import app.planner.model.Suggestions
import app.planner.model.Token

/**
 * Parses one stream payload into a [StreamEvent] and emits it to the collector.
 * Payloads that are not JSON objects and unknown event types are ignored.
 */
internal class ChatReplyCollector(
    private val collector: FlowCollector<StreamEvent>,
) {
    suspend operator fun invoke(payload: String) {
        // runCatching absorbs the exception from malformed text, so a bad payload is dropped
        // instead of being thrown to the caller.
        val o = runCatching { JSONObject(payload) }.getOrNull() ?: return
        // Branches that yield null emit nothing: a phase without a stage, an empty token,
        // suggestions with no non-blank item, or any unknown type.
        val event: StreamEvent? = when (o.optString("type")) {
            "session" -> Session(
                sessionId = o.optString("session_id"),
                isNew = o.optBoolean("is_new"),
            )
            "phase" -> o.optString("stage").takeIf { it.isNotBlank() }?.let { stage ->
                Phase(stage = stage, pages = o.optInt("pages", 0))
            }
            "token" -> (o.optString("content")
                .takeIf { it.isNotEmpty() })?.let { Token(it) }
            "done" -> DoneEvent(
                messageId = o.optString("message_id"),
                citations = ContentScreens.parseCitations(o.optJSONArray("citations")),
            )
            "suggestions" -> {
                // A missing items array counts as length 0, so the range is empty, the list is
                // empty, and the branch yields null.
                val arr = o.optJSONArray("items")
                val items = (0 until (arr?.length() ?: 0)).mapNotNull { i ->
                    arr?.optString(i)?.takeUnless { it.isNullOrBlank() }
                }.takeIf { it.isNotEmpty() }
                items?.let { Suggestions(it) }
            }
            "error" -> {
                // Known error codes map to their own message; any other code gets the generic one.
                val code = o.optString("code").takeUnless { it.isNullOrBlank() } ?: "error"
                // For example, code "rate_limited" keeps that code with err_rate_limited, while a
                // missing or blank code becomes "error" and gets err_chat_generic.
                ErrorEvent(
                    code = code,
                    message = when (code) {
                        "gateway_unavailable" -> string(R.string.err_gateway_unavailable)
                        "gateway_error" -> string(R.string.err_gateway_error)
                        "budget_exceeded" -> string(R.string.err_budget_exceeded)
                        "rate_limited" -> string(R.string.err_rate_limited)
                        "output_filter_blocked" -> string(R.string.err_output_blocked)
                        else -> string(R.string.err_chat_generic)
                    },
                )
            }
            else -> null
        }
        // Only a non-null event reaches the collector, and emit suspends until the collector
        // accepts it.
        event?.let { collector.emit(it) }
    }

    private fun string(resId: Int): String {
        // Prefers localizedContext and falls back to appContext; if neither is set, requireNotNull
        // throws IllegalArgumentException, so LocaleManager must be initialized before any error
        // event is parsed.
        val ctx: Context = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
            "LocaleManager.init() must run before string() is used"
        }
        return ctx.getString(resId)
    }
}
