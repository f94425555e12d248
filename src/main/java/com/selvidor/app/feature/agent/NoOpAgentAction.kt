/*
 * A function value that does nothing, for callers that need an action.
 */
package com.selvidor.app.feature.agent

object NoOpAgentAction : () -> Unit {
    override fun invoke() {
    }
}
