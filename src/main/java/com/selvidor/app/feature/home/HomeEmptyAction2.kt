package com.selvidor.app.feature.home

/**
 * Callback that does nothing.
 */
object HomeEmptyAction2 : () -> Unit {
    /**
     * This is one shared object, reused wherever an empty action is needed.
     */
    override fun invoke() {}
}
