/*
 * A no-op callback that takes no arguments and does nothing.
 */
package app.planner.ui

internal object UnitNoArgLambda : Function0<Unit> {
    override fun invoke() {
    }
}
