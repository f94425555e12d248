/*
 * Renders one dialog TextButton, with mode choosing cancel (0), OK (1) or a send button (any other
 * value, and always 2 through the four-argument constructor). Cancel passes the captured value to
 * onValueChange; OK does the same, then clears textState. Send passes the live text of textState,
 * then clears it.
 */
package com.selvidor.app.feature.agent

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource

/**
 * Dialog button content; [mode] selects the button. Click handlers are remembered
 * against the values they capture.
 */
class AgentTextFieldContent(
    val onValueChange: (String) -> Unit,
    val value: String,
    val textState: MutableState<String>,
    val limit: Int,
    val mode: Int
) {
    constructor(
        limit: Int,
        textState: MutableState<String>,
        value: String,
        onValueChange: (String) -> Unit
    ) : this(onValueChange, value, textState, limit, 2)

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                // Keyed on the captured values so the click lambda is rebuilt whenever value or
                // the callback changes and never sends a stale value.
                val currentOnBack = remember(onValueChange, value, textState) { { onValueChange(value) } }
                TextButton(currentOnBack) {
                    Text(stringResource(android.R.string.cancel))
                }
            }
            1 -> {
                val currentOnClose = remember(onValueChange, value, textState) {
                    { onValueChange(value); textState.value = "" }
                }
                TextButton(currentOnClose) {
                    Text(stringResource(android.R.string.ok))
                }
            }
            else -> {
                // The lambda reads textState.value at click time rather than at composition, so
                // keying on the state object is enough to send the latest text.
                val currentOnSend = remember(onValueChange, textState) {
                    { onValueChange(textState.value); textState.value = "" }
                }
                // Reading textState.value here recomposes the button as the text changes;
                // whitespace-only text keeps it disabled, and value serves only as the label.
                TextButton(currentOnSend, enabled = textState.value.isNotBlank()) {
                    Text(value)
                }
            }
        }
    }
}
