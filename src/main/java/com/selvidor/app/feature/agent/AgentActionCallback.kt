package com.selvidor.app.feature.agent

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString

/**
 * Clipboard action for [text]: kind 0 stores the result of [copyToClipboard] in [copied],
 * any other kind puts the text on the clipboard and sets [copied].
 */
private class AgentActionCallback(
    private val clipboard: ClipboardManager,
    private val text: String,
    private val copied: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 stores whatever copyToClipboard returns, so copied can end up false. Every
            // other kind always sets it to true.
            0 -> copied.value = copyToClipboard(clipboard, text)
            else -> {
                clipboard.setText(AnnotatedString(text))
                copied.value = true
            }
        }
    }
}
