/*
 * Supplies one stateless () -> Unit whose invoke has no effect.
 */
package com.selvidor.app.feature.agent

private object NoOpCallback : () -> Unit {
    override fun invoke() {}
}
