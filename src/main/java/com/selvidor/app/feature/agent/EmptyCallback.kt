/*
 * Provides a shared callback that does nothing when invoked.
 */
package com.selvidor.app.feature.agent

private object EmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
