/*
 * A shared no-argument action that does nothing when invoked.
 */
package app.planner.ui2

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // intentionally empty
    }
}
