/*
 * A no-op callback that accepts a string and ignores it.
 */
package app.planner.ui

internal object UnitStringLambda : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
