/*
 * Shared string callback that discards its argument when invoked.
 */
package app.library.ui

object StringCallbackNoOp : (String) -> Unit {
    override fun invoke(value: String) {}
}
