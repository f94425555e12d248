package com.selvidor.app.feature.home

/**
 * Callback that does nothing.
 */
object HomeNoOpTrigger : () -> Unit {
    /**
     * This is a stateless singleton that is invoked only as a placeholder callback.
     */
    override fun invoke() {}
}
