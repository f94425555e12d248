/*
 * Callback that runs onTrue or onFalse, chosen by a condition fixed at construction.
 */
package com.selvidor.app.feature.agent

class ConditionalAction(
    val condition: Boolean,
    val onTrue: () -> Unit,
    val onFalse: () -> Unit,
    val kind: Int,
) : () -> Unit {
    override fun invoke() = dispatch()
    fun dispatch() = if (condition) onTrue() else onFalse()
}
