package com.selvidor.app.feature.home

/**
 * Callback that does nothing.
 */
object HomeNoOpCallback : () -> Unit {
    /**
     * Every use refers to this same instance, which has no state.
     */
    override fun invoke() {}
}
