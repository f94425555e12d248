/*
 * A single shared callback that does nothing, for places that need a () -> Unit.
 */
package app.planner.exam

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
