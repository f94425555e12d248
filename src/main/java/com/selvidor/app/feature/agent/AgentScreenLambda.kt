/*
 * Holds the fourteen values that ContentScreens.agentScreen takes, so they can be gathered in one
 * place and drawn later by calling render.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import app.content.ContentScreens
import app.sync.MemorySyncer
import app.chat.render.AccentColors
import kotlinx.coroutines.CoroutineScope

class AgentScreenLambda(
    private val state: AgentUiState,
    private val actions: AgentViewModel,
    private val navigator: MemorySyncer,
    private val scope: CoroutineScope,
    private val theme: AccentColors,
    private val timeoutMillis: Long,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val label: String,
    private val onSelect: (String) -> Unit,
    private val leadingIcon: () -> Unit,
    private val trailingIcon: () -> Unit,
    private val content: () -> Unit,
    private val onChange: (String) -> Unit
) {
    /**
     * render reads only its fields and passes all fourteen unchanged, in constructor order.
     * Several parameters share a type, such as the three () -> Unit callbacks and the two (String)
     * -> Unit ones, so reordering them would swap them with no compile error.
     */
    @Composable
    fun render() {
        ContentScreens.agentScreen(
            state, actions, navigator, scope, theme, timeoutMillis, enabled,
            visible, label, onSelect, leadingIcon, trailingIcon, content, onChange
        )
    }
}
