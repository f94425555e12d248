/*
 * A shared callback that does nothing when invoked.
 */
package com.selvidor.app.feature.agent

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
