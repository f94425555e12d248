/*
 * Folds each streamed agent event into AgentViewModel state and into the last, in-flight message.
 * Session events set the conversation id, plans attach to the message, and steps update a live
 * activity list keyed by step id while also being appended to the message's activity. Tokens
 * gather in textBuffer and are flushed to the message content at most every 80 ms, with
 * lastFlushTime holding the last flush time. Done and Error flush any leftover text and end
 * sending. Callers must pass the same Ref objects for every event of one stream, because the
 * buffer and timestamp persist between calls.
 */
package com.selvidor.app.feature.agent

import com.selvidor.app.R
import app.planner.model.Attachment
import app.planner.model.Compaction
import app.planner.model.ContentPart
import app.planner.model.Done
import app.planner.model.Error
import app.planner.model.Plan
import app.planner.model.Session2
import app.planner.model.Step
import app.planner.model.Token2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import locale.LocaleManager

/**
 * Applies one streamed agent [event] to the [AgentViewModel] state and the
 * in-flight assistant message.
 *
 * [textBuffer] and [lastFlushTime] carry the token-batching state between calls.
 */
internal suspend fun handleAgentEvent(
    viewModel: AgentViewModel,
    event: ContentPart,
    textBuffer: Ref.ObjectRef<String>,
    lastFlushTime: Ref.LongRef,
) {
    when (event) {
        is Session2 -> {
            viewModel._state.update { currentState ->
                currentState.copy(conversationId = event.conversationId)
            }
        }
        is Plan -> {
            viewModel.updateLastMessage { msg ->
                msg.copy(plan = event)
            }
        }
        is Step -> {
            viewModel._state.update { currentState ->
                val list = currentState.liveActivity
                // A new id gives idx -1, and getOrNull(-1) returns null, so existing is null for a
                // first-seen step.
                val idx = list.indexOfFirst { it.id == event.id }
                val existing = list.getOrNull(idx)
                // Event fields win and earlier values fill any gaps. With no label anywhere, the
                // localized "working" string is used, and requireNotNull throws if LocaleManager
                // has no context yet. A new step's attempt is 1 plus the failed entries with the
                // same non-null tool, so after two failed "search" steps the next one gets 3.
                val item = AgentActivity(
                    id = event.id,
                    tool = event.tool,
                    label = event.label ?: existing?.label
                        ?: requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                            "LocaleManager.init() must run before string() is used"
                        }.getString(R.string.agent_activity_working),
                    status = event.status,
                    note = event.note,
                    batchId = event.batchId ?: existing?.batchId,
                    scopeName = event.scopeName ?: existing?.scopeName,
                    // New steps count previous failures of the same tool.
                    attempt = existing?.attempt
                        ?: (1 + list.count { it.tool != null && it.tool == event.tool && it.status == "failed" }),
                    parentId = event.parentId ?: existing?.parentId,
                )
                // An existing step is replaced in place so it keeps its position, and a new one is
                // appended at the end.
                val newList = if (idx >= 0) {
                    list.toMutableList().also { it[idx] = item }
                } else {
                    list + item
                }
                currentState.copy(liveActivity = newList)
            }
            // Every Step event is appended, including updates to an id already seen, so the
            // message keeps the full step history.
            viewModel.updateLastMessage { msg ->
                msg.copy(activity = msg.activity + event)
            }
        }
        is Compaction -> {
            // Percentage of the context removed by compaction.
            val before = event.beforeChars
            val after = event.afterChars
            // The guard avoids division by zero and negative percentages. For example, before 1000
            // and after 250 gives (1 - 0.25) * 100 = 75.
            if (before > 0 && after < before) {
                val pct = ((1f - after.toFloat() / before) * 100).toInt()
                viewModel._state.update { currentState ->
                    currentState.copy(compactionPct = pct)
                }
            }
        }
        is Token2 -> {
            // Streaming content means every still-running step is done.
            if (viewModel._state.value.liveActivity.isNotEmpty()) {
                // Only "running" entries are rebuilt, with status "done"; every other field is
                // copied unchanged.
                viewModel._state.update { currentState ->
                    val list = currentState.liveActivity
                    val newList = ArrayList<AgentActivity>(list.size)
                    for (item in list) {
                        if (item.status == "running") {
                            newList.add(AgentActivity(item.id, item.tool, item.label, "done", item.note, item.batchId, item.scopeName, item.attempt, item.parentId))
                        } else {
                            newList.add(item)
                        }
                    }
                    currentState.copy(liveActivity = newList)
                }
            }
            textBuffer.element = textBuffer.element + event.content
            // With lastFlushTime 0, a token at 1000 ms flushes at once. A token at 1050 ms stays
            // buffered until one at or after 1080 ms flushes both. Text still buffered after the
            // last token reaches the message only through Done or Error.
            val now = System.currentTimeMillis()
            // Flush buffered tokens at most every 80 ms.
            if (now - lastFlushTime.element >= 80) {
                viewModel.updateLastMessage { msg ->
                    msg.copy(content = msg.content + textBuffer.element)
                }
                textBuffer.element = ""
                lastFlushTime.element = now
            }
        }
        is Attachment -> {
            // This flag decides whether the attachment is added as "running" with isAttaching set
            // and a tool job started, or as "ready".
            val isAttachmentStart = merged.i_2.y0(event.kind, event.refId, "running")
            // A missing title falls back to the kind, and missing meta becomes an empty map.
            viewModel.updateLastMessage { msg ->
                msg.copy(isAttaching = isAttachmentStart, attachments = msg.attachments + model.AgentAttachment(event.kind, event.title ?: event.kind, event.refId, event.url, event.meta ?: emptyMap(), if (isAttachmentStart) "running" else "ready"))
            }
            if (isAttachmentStart) {
                // refId is required here; a null refId on a starting attachment throws
                // NullPointerException.
                viewModel.startToolJob(event.kind, event.refId!!)
            }
        }
        is Done -> {
            if (textBuffer.element.isNotEmpty()) {
                viewModel.updateLastMessage { msg ->
                    msg.copy(content = msg.content + textBuffer.element, isStreaming = false)
                }
            } else {
                viewModel.updateLastMessage { msg ->
                    msg.copy(isStreaming = false)
                }
            }
            // Both the view model's attachment list and the state's copy are emptied, and all live
            // activity is dropped once the reply is finished.
            viewModel.pendingAttachments.clear()
            viewModel._state.update { currentState ->
                currentState.copy(sending = false, liveActivity = emptyList(), pendingAttachments = emptyList())
            }
        }
        is Error -> {
            // The buffer is captured and reset before the update so its text is appended exactly
            // once.
            val accumulated = textBuffer.element
            textBuffer.element = ""
            viewModel.updateLastMessage { msg ->
                msg.copy(content = msg.content + accumulated, isStreaming = false)
            }
            // The error message goes to the banner, and sending and live activity are reset just
            // as on Done.
            viewModel._state.update { currentState ->
                currentState.copy(sending = false, banner = event.message, liveActivity = emptyList())
            }
        }
    }
}
