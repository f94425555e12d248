/*
 * Stateless do-nothing callback for any place that needs a () -> Unit.
 */
package com.selvidor.app.feature.agent

object UnitAction : () -> Unit {
    override fun invoke() = Unit
}
