package com.selvidor.app.feature.home

/**
 * String callback that ignores its argument.
 */
object HomeStringIgnorer : (String) -> Unit {
    /**
     * The argument is ignored and nothing is returned.
     */
    override fun invoke(it: String) = Unit
}
