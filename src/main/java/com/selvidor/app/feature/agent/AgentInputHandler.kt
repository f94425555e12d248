/*
 * Forwards typed text to AgentViewModel. Kinds 0 and 1 both call updateInput. Any other kind
 * launches ResultUtils with the text in viewModelScope, so that work stops when the view model's
 * scope is cancelled.
 */
package com.selvidor.app.feature.agent

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch

class AgentInputHandler(
    private val viewModel: AgentViewModel,
    private val kind: Int,
) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(p1: String) {
        val inputText = p1
        when (kind) {
            0 -> {
                viewModel.updateInput(inputText)
            }
            1 -> {
                viewModel.updateInput(inputText)
            }
            else -> {
                viewModel.viewModelScope.launch(block = ResultUtils(viewModel, inputText, null))
            }
        }
    }
}
