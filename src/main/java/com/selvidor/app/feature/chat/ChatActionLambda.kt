/*
 * Packs several no-argument click actions into one function object: variant picks the action, and
 * content and kind hold its untyped inputs, which are cast back only when invoked. Variant 0 flips
 * a language state and saves it, 1 hands a session id to a callback, 2 copies a message's
 * citation-normalized text, and any other value scrolls a list to item 0 in a coroutine.
 */
package com.selvidor.app.feature.chat

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.f1_2
import com.selvidor.app.feature.planner.copyText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.planner.model.ChatMessage
import app.planner.model.ChatSessionSummary
import app.chat.render.CitationText

@Suppress("UNCHECKED_CAST")
class ChatActionLambda(
    private val variant: Int,
    private val content: Any?,
    private val kind: Any?,
) : () -> Unit {
    /**
     * Each branch calls invokeAction, which does the real dispatch on variant.
     */
    override operator fun invoke() {
        when (variant) {
            0 -> invokeAction()
            1 -> invokeAction()
            2 -> invokeAction()
            else -> invokeAction()
        }
    }

    private fun invokeAction() {
        when (variant) {
            0 -> {
                // Switch the output language between Arabic and English and persist the choice.
                val langHolder = kind as MutableState<String>
                // Anything other than "ar" becomes "ar", so "en" → "ar" and "ar" → "en".
                langHolder.value = if (langHolder.value == "ar") "en" else "ar"
                (content as Context?)?.let { context ->
                    val value = langHolder.value
                    // Mode 0 is MODE_PRIVATE and apply writes asynchronously; with a null context
                    // the in-memory toggle still happens but is not saved.
                    context.getSharedPreferences("selvidor_output_lang_prefs", 0).edit()
                        .putString("out_lang_chat", value)
                        .apply()
                }
            }
            1 -> (content as (Any?) -> Unit).invoke((kind as ChatSessionSummary).id)
            2 -> copyText(content as f1_2, CitationText.normalizeCitations((kind as ChatMessage).text))
            else -> (content as CoroutineScope).launch {
                (kind as LazyListState).animateScrollToItem(0)
            }
        }
    }
}
