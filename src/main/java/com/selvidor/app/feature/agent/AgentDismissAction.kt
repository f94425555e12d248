/*
 * Runs the dismissal as a function value: it calls onConfirm, then hides the sheet by setting
 * visible to false, then calls onDismiss. Both case branches run these same three steps in that
 * order.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.MutableState

class AgentDismissAction(
    private val onConfirm: () -> Unit,
    private val onDismiss: () -> Unit,
    private val visible: MutableState<Boolean>,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                onConfirm()
                visible.value = false
                onDismiss()
            }
            else -> {
                onConfirm()
                visible.value = false
                onDismiss()
            }
        }
    }
}
