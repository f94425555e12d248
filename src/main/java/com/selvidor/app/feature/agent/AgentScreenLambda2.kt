/*
 * Adapts a two-argument callback for the agent screen. With kind 0 it treats the arguments as a
 * memory key and value and saves them on the view model's coroutine scope; any other kind ignores
 * the call. It also supplies a row showing a resumed notice beside a button that restarts the
 * stream.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.selvidor.app.R
import kotlinx.coroutines.launch
import widgets.JsonArrayParsers

private class AgentScreenLambda2(private val viewModel: AgentViewModel, private val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(eventType: Any?, payload: Any?) {
        when (kind) {
            0 -> {
                // Both casts throw ClassCastException for an argument that is neither null nor a
                // String.
                val key = eventType as String?
                val value = payload as String?
                // Nothing to store when both parts are missing.
                if (key != null || value != null) {
                    // The save runs in a coroutine, so invoke returns before the memory is stored,
                    // and the work is cancelled if viewModelScope is cancelled first.
                    viewModel.viewModelScope.launch { saveMemory(viewModel, key, value) }
                }
            }
        }
    }

    @Composable
    fun renderLambda() {
        val viewModel = viewModel
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(stringResource(R.string.agent_resumed_last), style = MaterialTheme.typography.bodySmall)
            // The restart passes empty strings for both the last user message and the last
            // assistant message.
            JsonArrayParsers.ActionButton(
                onClick = {
                    viewModel.restartStream(lastUserMessage = "", lastAssistantMessage = "")
                },
                content = AgentComposableGroup5.composableLambda16,
            )
        }
    }
}
