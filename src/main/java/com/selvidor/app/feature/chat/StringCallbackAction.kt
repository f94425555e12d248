/*
 * Wraps a string callback and its argument as a no-argument function, so invoking it calls onValue
 * with the stored value whatever switchId holds.
 */
package com.selvidor.app.feature.chat

/**
 * Calls [onValue] with the captured [value].
 */
class StringCallbackAction(
    private val onValue: (String) -> Unit,
    private val value: String,
    private val switchId: Int,
) : () -> Unit {
    override fun invoke() {
        when (switchId) {
            0 -> onValue(value)
            else -> onValue(value)
        }
    }
}
