/*
 * A shared no-op string callback that discards any value passed in.
 */
package com.selvidor.app.feature.planner

object IgnoreStringAction : (String) -> Unit {
    override fun invoke(value: String) {}
}
