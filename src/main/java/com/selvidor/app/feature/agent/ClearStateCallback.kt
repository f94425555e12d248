/*
 * A zero-argument callback that passes the stored string to a String consumer and then sets a held
 * state's value to null. Both kind branches in invoke and in invokeAction run the same two steps.
 */
package com.selvidor.app.feature.agent

import kotlin.jvm.internal.Lambda

/** Passes [value] to [callback] and then clears [state]. */
class ClearStateCallback : Lambda<Unit>, () -> Unit {
    private var kind: Int
    private var state: b0.i1_2<Any?>
    private var value: String
    private var callback: (String) -> Unit

    constructor(kind: Int, state: b0.i1_2<Any?>, value: String, callback: (String) -> Unit) : super(0) {
        this.kind = kind
        this.state = state
        this.value = value
        this.callback = callback
    }

    override fun invoke() {
        when (kind) {
            0 -> invokeAction()
            else -> invokeAction()
        }
    }

    private fun invokeAction() {
        when (kind) {
            0 -> {
                // callback runs before the reset, so it still sees the old state value. If
                // callback throws, state.value is left unchanged.
                callback.invoke(value)
                state.value = null
            }
            else -> {
                callback.invoke(value)
                state.value = null
            }
        }
    }
}
