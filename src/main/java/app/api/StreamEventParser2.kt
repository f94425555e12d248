/*
 * Turns each streamed event payload into one content part, chosen by its "type" field, and hands
 * that part to the collector. Each call to parse does the whole job: decode the JSON, build the
 * model object for the type, then deliver it. Nothing is kept between calls. Malformed JSON,
 * unknown types and token events with empty content produce no part, so the collector is not
 * called for them.
 */
package app.api

import com.selvidor.app.R
import app.planner.model.Attachment
import app.planner.model.AgentStep
import app.planner.model.Compaction
import app.planner.model.Done
import app.planner.model.Error
import app.planner.model.Plan
import app.planner.model.Session2 as Session
import app.planner.model.Step
import app.planner.model.Token2 as Token
import app.util.LocaleManager
import org.json.JSONObject

/**
 * Parses one streamed JSON event payload and passes the resulting part to the collector.
 * Payloads that are not valid JSON, have an unknown type or carry no content are ignored.
 */
internal class StreamEventParser2(
    private val collector: suspend (app.planner.model.ContentPart) -> Unit,
) {
    suspend fun parse(payload: String) {
        // A payload that fails to parse as a JSON object ends the call silently instead of
        // throwing.
        val parsed = runCatching { JSONObject(payload) }.getOrNull() ?: return
        // For step events, blank strings become null and a batch_id of 0 or less becomes null.
        // parent_id is null only when the key is absent or JSON null, so {"parent_id":0} keeps 0.
        val part: app.planner.model.ContentPart? = when (parsed.optString("type")) {
            "compaction" -> Compaction(
                beforeChars = parsed.optInt("before_chars"),
                afterChars = parsed.optInt("after_chars"),
            )
            "step" -> Step(
                id = parsed.optInt("id"),
                status = parsed.optString("status"),
                note = parsed.optString("note").takeUnless { it.isBlank() },
                tool = parsed.optString("tool").takeUnless { it.isBlank() },
                label = parsed.optString("label").takeUnless { it.isBlank() },
                batchId = parsed.optInt("batch_id", 0).takeIf { it > 0 },
                scopeName = parsed.optString("scope_name").takeUnless { it.isBlank() },
                parentId = if (parsed.isNull("parent_id")) null else parsed.optInt("parent_id"),
            )
            "plan" -> {
                val stepsArr = parsed.optJSONArray("steps")
                val steps = ArrayList<AgentStep>()
                if (stepsArr != null) {
                    for (i in 0 until stepsArr.length()) {
                        // Non-object entries in the steps array are skipped rather than failing
                        // the whole plan.
                        val s = stepsArr.optJSONObject(i) ?: continue
                        steps.add(
                            AgentStep(
                                id = s.optInt("id"),
                                title = s.optString("title"),
                                status = s.optString("status"),
                                note = s.optString("note").takeUnless { it.isBlank() },
                            )
                        )
                    }
                }
                // A plan event without a steps array still yields a Plan, with an empty list.
                Plan(steps)
            }
            "token" -> {
                // Only empty content is dropped; whitespace-only text such as " " is kept as a
                // token.
                val content = parsed.optString("content").takeIf { it.isNotEmpty() }
                if (content != null) Token(content) else null
            }
            "error" -> Error(
                code = parsed.optString("code"),
                message = parsed.optString("message").ifBlank {
                    // A blank error message falls back to a localized generic text. That needs a
                    // context from LocaleManager; if it has none, requireNotNull throws.
                    val ctx = LocaleManager.context ?: LocaleManager.fallbackContext
                    requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
                    ctx.getString(R.string.err_chat_generic)
                },
            )
            "session" -> Session(
                conversationId = parsed.optString("conversation_id"),
                isNew = parsed.optBoolean("is_new"),
            )
            "done" -> Done(messageId = parsed.optString("message_id"))
            "attachment" -> {
                val meta = LinkedHashMap<String, Any>()
                // Meta entries are copied into an insertion-ordered map, and a missing meta object
                // leaves the map empty.
                parsed.optJSONObject("meta")?.let { obj ->
                    obj.keys().forEach { k -> meta[k] = obj.opt(k) ?: "" }
                }
                Attachment(
                    kind = parsed.optString("kind"),
                    title = parsed.optString("title"),
                    refId = parsed.optString("ref_id").takeUnless { it.isBlank() },
                    url = parsed.optString("url").takeUnless { it.isBlank() },
                    meta = meta,
                )
            }
            else -> null
        }
        part?.let { collector(it) }
    }
}
