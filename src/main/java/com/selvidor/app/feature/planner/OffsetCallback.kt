package com.selvidor.app.feature.planner

/** Calls [callback] with base - delta (mode 0) or base + delta (any other mode). */
internal class OffsetCallback(
    private val callback: (Int) -> Unit,
    private val base: Int,
    private val delta: Int,
    private val mode: Int,
) : () -> Unit {
    /**
     * Both branches call dispatch, so mode is only decided there.
     */
    override fun invoke() {
        when (mode) { 0 -> dispatch()
            else -> dispatch()
        }
    }

    fun dispatch() {
        // Base 10, delta 3: mode 0 gives 7, any other mode 13.
        when (mode) { 0 -> callback(base - delta)
            else -> callback(base + delta)
        }
    }
}
