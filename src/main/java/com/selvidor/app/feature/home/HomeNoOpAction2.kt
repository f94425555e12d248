package com.selvidor.app.feature.home

/**
 * Callback that does nothing.
 */
object HomeNoOpAction2 : () -> Unit {
    /**
     * This is a single shared instance, so passing it creates no new lambda.
     */
    override fun invoke() {}
}
