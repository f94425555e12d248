/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package com.selvidor.app.feature.agent

object NoOpAction2 : () -> Unit {
    override fun invoke() = Unit
}
