/*
 * Singleton empty callback; invoking it has no effect and returns Unit.
 */
package com.selvidor.app.feature.agent

object NoOpCallback2 : () -> Unit {
    override fun invoke() = Unit
}
