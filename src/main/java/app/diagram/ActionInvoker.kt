/*
 * Wraps a style callback and a fixed StyleOption as a no-argument function.
 */
package app.diagram

import app.planner.model.StyleOption

internal class ActionInvoker(
    private val action: (StyleOption) -> Unit,
    private val argument: StyleOption,
) : () -> Unit {
    override fun invoke() = action(argument)
}
