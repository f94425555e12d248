/*
 * Function value for focus: case index 0 clears focus, and any other index moves focus down.
 */
package com.selvidor.app.feature.agent

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class AgentActionLambda(
    private val focusManager: FocusManager,
    private val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> focusManager.clearFocus()
            else -> focusManager.moveFocus(FocusDirection.Down)
        }
    }
}
