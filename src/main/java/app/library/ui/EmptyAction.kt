/*
 * Shared no-argument callback that does nothing when invoked.
 */
package app.library.ui

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
