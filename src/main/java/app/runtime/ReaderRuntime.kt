package app.runtime

import androidx.compose.runtime.MutableState
import app.reader.PageSelection

/** Sends a question about a page (one-based) of the document, then closes the ask sheet. */
class AskAction(
    private val onAsk: (String, Int, String) -> Unit,
    private val docId: String,
    private val page: Int,
    private val askSelection: MutableState<PageSelection?>,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(prompt: String) {
        askSelection.value = null
        onAsk(docId, page, prompt)
    }
}

/** Flips a boolean state (the selection menu's expanded flag). */
class StateToggle(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = !state.value
    }
}
